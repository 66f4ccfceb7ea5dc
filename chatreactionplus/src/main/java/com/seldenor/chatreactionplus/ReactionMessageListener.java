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

/**
 * Replaces ChatReaction's own start, win and fail messages with action-bar text and messages sent
 * through the NMS layer.
 */
public class ReactionMessageListener implements Listener {
	
	private ChatReactionPlus plugin;
	
	private BukkitRunnable task;
	
	public ReactionMessageListener(final ChatReactionPlus plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onReactionStart(ReactionStartEvent event) {
		// Hides the default start message because the action-bar task shows the word instead.
		event.setShowMessage(false);
		// Only the most recently started task is kept in the field.
		task = new ActionbarTask(plugin, event.getDisplayWord(), event.isScrambled(), (int) event.getTimeLimit());
		// Runs off the main thread once per second (20 ticks), starting immediately.
		task.runTaskTimerAsynchronously(plugin, 0, 20L);
	}
	
	@EventHandler
	public void onReactionWin(ReactionWinEvent event) {
		cancel();
		
		// The default win message is hidden even when the list is empty, so an empty list means no
		// win message at all.
		event.setShowWinMessage(false);
		
		if (event.getWinMessage() == null || event.getWinMessage().isEmpty()) {
			return;
		}
		
		// Only the first line of the win message is broadcast.
		String win = event.getWinMessage().get(0).replace("%player%", event.getWinner().getName()).replace("%time%", event.getTime() + "").replace("%word%", event.getWord());
		List<String> disabledWorlds = plugin.getChatReaction().getOptions().disabledWorlds();
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			// A null list means players in every world receive the message.
			if (disabledWorlds != null) {
				if (!disabledWorlds.contains(p.getWorld().getName())) {
					plugin.getNms().sendMessage(p, win);
				}
				continue;
			}
			plugin.getNms().sendMessage(p, win);
		}
	}
	
	@EventHandler
	public void onReactionFail(ReactionFailEvent event) {
		cancel();
		
		event.setShowFailMessage(false);
		
		if (event.getFailMessage() == null || event.getFailMessage().isEmpty()) {
			return;
		}
		
		String end = event.getFailMessage().get(0).replace("%word%", event.getActualWord());
		List<String> disabledWorlds = plugin.getChatReaction().getOptions().disabledWorlds();
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			if (disabledWorlds != null) {
				if (!disabledWorlds.contains(p.getWorld().getName())) {
					plugin.getNms().sendMessage(p, end);
				}
				continue;
			}
			plugin.getNms().sendMessage(p, end);
		}
	}
	
	/**
	 * Can be called repeatedly. Any exception from cancelling is ignored, and the field is cleared
	 * either way.
	 */
	public void cancel() {
		if (task != null) {
			try {
				task.cancel();
			} catch (Exception e) {}
			task = null;
		}
	}
}
