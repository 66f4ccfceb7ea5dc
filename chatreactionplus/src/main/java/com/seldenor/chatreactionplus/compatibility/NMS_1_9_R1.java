/*
 * Shows a message on one player's action bar for this server version. The message's '&' colour
 * codes are translated and the text goes into a JSON chat component. It is sent straight to the
 * player's connection.
 */
package com.seldenor.chatreactionplus.compatibility;

import com.google.gson.JsonPrimitive;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;
import net.minecraft.server.v1_9_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NMS_1_9_R1 implements NMSManager {
	public void sendMessage(Player p, String message) {
		// JsonPrimitive quotes and escapes the text, so quotes or backslashes in the message keep
		// the JSON valid.
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(ChatColor.translateAlternateColorCodes('&', message)) + "}");
		// Position byte 2 puts the text on the action bar instead of the chat window.
		PacketPlayOutChat bar = new PacketPlayOutChat(icbc, (byte) 2);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(bar);
	}
}
