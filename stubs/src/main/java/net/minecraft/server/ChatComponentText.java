// Stand-in for Minecraft's chat component (see README.md): the "text" of its JSON.
// Each version's IChatBaseComponent extends it.
package net.minecraft.server;

import com.google.gson.JsonParser;

public class ChatComponentText {

	public final String text;

	public ChatComponentText(String json) {
		text = new JsonParser().parse(json).getAsJsonObject().get("text").getAsString();
	}
}
