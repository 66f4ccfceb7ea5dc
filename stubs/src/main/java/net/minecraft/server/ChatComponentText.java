// Stand-in for Minecraft's chat component (see README.md). Each version's IChatBaseComponent extends it.
package net.minecraft.server;

import com.google.gson.JsonParser;

public class ChatComponentText {

	String text;

	/** Gives the component the "text" of the JSON. */
	public static <T extends ChatComponentText> T read(T component, String json) {
		// Only the top-level text is kept here, whereas Minecraft also parses style and extra
		// parts.
		component.text = new JsonParser().parse(json).getAsJsonObject().get("text").getAsString();
		return component;
	}
}
