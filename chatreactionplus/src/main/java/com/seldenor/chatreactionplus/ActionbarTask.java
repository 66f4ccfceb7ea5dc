/*
 * Shows a countdown of the current reaction word on the action bar of each online player outside
 * the configured disabled worlds. The constructor keeps only the first line of the scrambled or
 * plain start message. Each run() fills %word% and %time% into that line until the count reaches
 * zero.
 */
package com.seldenor.chatreactionplus;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ActionbarTask extends BukkitRunnable {

	private String word;
	private boolean scramble;
	private String msg;
	private int time;
	private ChatReactionPlus plugin;
	List<String> disabledWorlds = null;
	
	
	public ActionbarTask(ChatReactionPlus plugin, String display, boolean scrambled, int startTime) {
		this.word = display;
		this.plugin = plugin;
		scramble = scrambled;
		// This local shadows the msg field, so the field stays null whenever this list is null or
		// empty.
		List<String> msg;
		if (scramble) {
			msg = plugin.getChatReaction().getOptions().scrambleStartMsg();
		} else {
			msg = plugin.getChatReaction().getOptions().startMsg();
		}
		disabledWorlds = plugin.getChatReaction().getOptions().disabledWorlds();
		if (msg == null || msg.isEmpty()) {
			try {
				this.cancel();
			} catch (Exception e) {}
			// no start message configured; run() cancels the task on its first tick
			return;
		}
		
		this.msg = msg.get(0);
		time = startTime;
	}
	
	@Override
	public void run() {
		// The count drops before anything is sent, so with startTime 30 the first tick shows 29,
		// the last shows 1, and the tick reaching 0 cancels without sending.
		time = time - 1;
		if (time == 0 || msg == null) {
			try {
				this.cancel();
			} catch (Exception e) {}
			return;
		}
		
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			// A null disabled-world list means every online player gets the bar.
			if (disabledWorlds == null) { plugin.getNms().sendMessage(p, msg.replace("%word%", word).replace("%time%", time + ""));
			} else if (!disabledWorlds.contains(p.getWorld().getName())) {
				plugin.getNms().sendMessage(p, msg.replace("%word%", word).replace("%time%", time + ""));
			}
		}
	}
}
