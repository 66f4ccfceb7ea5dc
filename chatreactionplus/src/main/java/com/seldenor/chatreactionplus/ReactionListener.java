/*
 * Replaces the reaction plugin's own announcements with action-bar messages. Creating the listener
 * registers it for events. A start event hides the default message and schedules an ActionbarTask
 * held in the task field. Win and fail events stop that task through cancel(), hide their own
 * default message, then send the first line of the win or fail message to players outside the
 * disabled worlds.
 */
package com.seldenor.chatreactionplus;

import java.util.List;

import me.clip.chatreaction.events.ReactionFailEvent;
import me.clip.chatreaction.events.ReactionStartEvent;
import me.clip.chatreaction.events.ReactionWinEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class ReactionListener implements Listener {
	
	private BukkitRunnable task;
	private ChatReactionPlus plugin;
	
	public ReactionListener(ChatReactionPlus plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onReactionStart(ReactionStartEvent event) {
		event.setShowMessage(false);
		// The event's time limit is truncated to whole seconds and becomes the countdown's start
		// value.
		task = new ActionbarTask(plugin, event.getDisplayWord(), event.isScrambled(), (int) event.getTimeLimit());
		// Runs off the main thread: the first tick fires at once, then one fires every 20 server
		// ticks.
		task.runTaskTimerAsynchronously(plugin, 0, 20);
	}
	
	@EventHandler
	public void onReactionWin(ReactionWinEvent event) {
		// The countdown is stopped first, so a late tick does not replace the win text on the bar.
		cancel();
		event.setShowWinMessage(false);
		// With no win message configured, nothing is sent at all, because the default was already
		// hidden.
		if (event.getWinMessage() == null || event.getWinMessage().isEmpty()) {
			return;
		} else {
			// Only the first line is used, with %player% from the winner's name and %time% and
			// %word% from the event.
			String win = event.getWinMessage().get(0).replace("%player%", event.getWinner().getName()).replace("%time%", event.getTime() + "").replace("%word%", event.getWord());
			List<String> disabledWorlds = plugin.getChatReaction().getOptions().disabledWorlds();
			for (Player p : Bukkit.getServer().getOnlinePlayers()) {
				if (disabledWorlds == null) { plugin.getNms().sendMessage(p, win);
				} else if (!disabledWorlds.contains(p.getWorld().getName())) {
					plugin.getNms().sendMessage(p, win);
				}
			}
		}
	}
	
	@EventHandler
	public void onReactionFail(ReactionFailEvent event) {
		cancel();
		event.setShowFailMessage(false);
		if (event.getFailMessage() == null || event.getFailMessage().isEmpty()) {
			return;
		} else {
			// Only %word% is filled here, taken from the event's actual word.
			String end = event.getFailMessage().get(0).replace("%word%", event.getActualWord());
			List<String> disabledWorlds = plugin.getChatReaction().getOptions().disabledWorlds();
			for (Player p : Bukkit.getServer().getOnlinePlayers()) {
				if (disabledWorlds == null) { plugin.getNms().sendMessage(p, end);
				} else if (!disabledWorlds.contains(p.getWorld().getName())) {
					plugin.getNms().sendMessage(p, end);
				}
			}
		}
	}
	
	/**
	 * With no task it returns at once. Any exception from cancelling is ignored. The field is then
	 * cleared, so a second call does nothing.
	 */
	public void cancel() {
		if (task == null) {
			return;
		}
		
		try {
			task.cancel();
		} catch (Exception e) {}
		task = null;
	}
}
