/*
 * On each ChatReaction win, looks up the winner's total wins and picks the single highest tier
 * whose threshold does not exceed that total. It then runs that tier's lines: "[message]" lines go
 * to the player with & colour codes translated, "[console]" lines run as console commands. Lower
 * tiers are not also paid out.
 */
package com.seldenor.chatreactionplus;

import java.util.List;

import me.clip.chatreaction.ChatReaction;
import me.clip.chatreaction.events.ReactionWinEvent;
import me.clip.chatreaction.reactionplayer.ReactionPlayer;

import net.md_5.bungee.api.ChatColor;
import com.google.common.collect.Lists;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ReactionWinListener implements Listener {

	private ChatReactionPlus plugin;

	public ReactionWinListener(final ChatReactionPlus plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onReactionWin(ReactionWinEvent event) {

		Player p = event.getWinner();

		// Players without stored ChatReaction data are skipped, so the lookup below always has an
		// entry.
		if (!ChatReaction.hasData(p.getUniqueId().toString())) {
			return;
		}

		ReactionPlayer rp = ChatReaction.reactionPlayers.get(p.getUniqueId().toString());
		int wins = rp.getWins();

		int tier = 0;
		List<String> rewards = null;

		// Reversing the ascending keys gives a descending walk. With tiers 20 and 50 and 35 wins,
		// 50 fails, 20 matches and tier becomes 20.
		for (int i : Lists.reverse(Lists.newArrayList(plugin.rewards.keySet()))) {
			if (wins >= i) {
				tier = i;
				rewards = plugin.rewards.get(i);
				break;
			}
		}

		// Fewer wins than the lowest threshold, or an empty map, leaves rewards null and grants
		// nothing.
		if (rewards == null) {
			return;
		}

		for (String r : rewards) {
			// Normalising %player_name% to %player% lets both spellings be replaced with the name.
			r = r.replace("%player_name%", "%player%");
			if (r.startsWith("[message]")) {
				// trim removes the space left after the stripped tag. Lines with neither prefix
				// are ignored.
				r = r.replace("[message]", "").replace("%wins%", wins + "").replace("%tier%", tier + "").replace("%player%", p.getName()).trim();
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', r));
			}
			if (r.startsWith("[console]")) {
				r = r.replace("[console]", "").replace("%wins%", wins + "").replace("%tier%", tier + "").replace("%player%", p.getName()).trim();
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), r);
			}
		}
	}
}
