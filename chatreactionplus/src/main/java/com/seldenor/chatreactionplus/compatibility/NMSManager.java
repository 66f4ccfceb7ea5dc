/*
 * Lets callers send one player a text message without depending on a server version.
 */
package com.seldenor.chatreactionplus.compatibility;

import org.bukkit.entity.Player;

public interface NMSManager {
	
	public void sendMessage(Player p, String msg);
}
