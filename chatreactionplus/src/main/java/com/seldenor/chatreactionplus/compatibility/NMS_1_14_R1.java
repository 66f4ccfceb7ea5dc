/*
 * Shows a message on a player's action bar on v1_14_R1 internals. The chat packet takes the
 * ChatMessageType.GAME_INFO enum rather than a byte.
 */
package com.seldenor.chatreactionplus.compatibility;

import com.google.gson.JsonPrimitive;

import net.minecraft.server.v1_14_R1.ChatMessageType;
import net.minecraft.server.v1_14_R1.IChatBaseComponent;
import net.minecraft.server.v1_14_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NMS_1_14_R1 implements NMSManager {

	@Override
	public void sendMessage(Player p, String message) {
		// JsonPrimitive quotes and escapes the text so it forms a valid JSON text component.
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(ChatColor.translateAlternateColorCodes('&', message)) + "}");
		PacketPlayOutChat bar = new PacketPlayOutChat(icbc, ChatMessageType.GAME_INFO);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(bar);
	}
}
