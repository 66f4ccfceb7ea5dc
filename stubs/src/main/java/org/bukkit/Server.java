// Stand-in for the Minecraft server (see README.md): its plug-ins, players, console and scheduler,
// which runs the tasks from ticks, 20 a second. Each version's CraftServer extends it.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<>();
	private final CommandSender console = new CommandSender() {};
	public final List<String> commands = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	/** The server of a version, v1_8_R1 to v1_15_R1. */
	public static Server create(String version) throws ReflectiveOperationException {
		return (Server) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
	}

	/** Makes this the running server, with the plug-ins on the classpath loaded, their folders under plugins/ in the given folder. */
	public Server start(File folder) throws Exception {
		Bukkit.setServer(this);
		pluginManager.loadPlugins(new File(folder, "plugins"));
		return this;
	}

	public Player addPlayer(String name, String world) throws ReflectiveOperationException {
		Player player = (Player) Class.forName(getClass().getPackage().getName() + ".entity.CraftPlayer").newInstance();
		players.add(player.join(name, new World(world)));
		return player;
	}

	/**
	 * Callers can change this list; Bukkit's cannot be changed.
	 */
	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Only prints and records the line, always returning true; Bukkit runs the command.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		System.out.println("console command: " + commandLine);
		return commands.add(commandLine);
	}

	public void schedule(Runnable task, long delay, long period) {
		tasks.put(task, new long[] { tick + delay, period });
	}

	public boolean cancel(Runnable task) {
		return tasks.remove(task) != null;
	}

	public void tick(int ticks) {
		for (; ticks > 0; ticks--, tick++) {
			for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
				if (task.getValue()[0] == tick && tasks.containsKey(task.getKey())) {
					task.getValue()[0] += task.getValue()[1];
					task.getKey().run();
				}
			}
		}
	}
}
