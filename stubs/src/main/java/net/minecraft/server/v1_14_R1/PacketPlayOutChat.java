// Stand-in for Minecraft's chat packet.
package net.minecraft.server.v1_14_R1;

public class PacketPlayOutChat extends net.minecraft.server.Packet {

	public PacketPlayOutChat(IChatBaseComponent component, ChatMessageType type) {
		// CHAT and SYSTEM both give a chat line in this stub; Minecraft treats them apart.
		super(component, type == ChatMessageType.GAME_INFO);
	}
}
