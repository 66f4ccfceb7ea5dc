// Stand-in for Bukkit's BukkitRunnable (see README.md): scheduled on the server's ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskTimerAsynchronously(JavaPlugin plugin, long delay, long period) {
		// Runs in tick(), not asynchronously like Bukkit.
		Bukkit.getServer().schedule(this, delay, period);
	}

	public void cancel() {
		if (!Bukkit.getServer().cancel(this)) {
			throw new IllegalStateException("Not scheduled yet");
		}
	}
}
