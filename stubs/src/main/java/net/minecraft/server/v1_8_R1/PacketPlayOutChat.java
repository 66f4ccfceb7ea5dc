// Stand-in for Minecraft's chat packet; type 2 is the action bar.
package net.minecraft.server.v1_8_R1;

public class PacketPlayOutChat extends net.minecraft.server.Packet {

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		super(component, type == 2);
	}
}
