// Stand-in for Minecraft's chat serializer.
package net.minecraft.server.v1_8_R1;

public class ChatSerializer {

	public static IChatBaseComponent a(String json) {
		return IChatBaseComponent.read(new IChatBaseComponent(), json);
	}
}
