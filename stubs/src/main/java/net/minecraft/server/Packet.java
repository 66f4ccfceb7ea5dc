// Stand-in for Minecraft's chat packet (see README.md): a chat or an action-bar line.
// Each version's PacketPlayOutChat extends it.
package net.minecraft.server;

public class Packet {

	final String line;

	public Packet(ChatComponentText component, boolean actionBar) {
		line = (actionBar ? "action bar: " : "chat: ") + component.text;
	}
}
