// Stand-in for Minecraft's player and its connection (see README.md): hands each packet to the player.
package net.minecraft.server;

import org.bukkit.entity.Player;

public class EntityPlayer {

	public final PlayerConnection playerConnection = new PlayerConnection();
	private final Player player;

	public EntityPlayer(Player player) {
		this.player = player;
	}

	public class PlayerConnection {

		public void sendPacket(Packet packet) {
			player.receive(packet.line);
		}
	}
}
