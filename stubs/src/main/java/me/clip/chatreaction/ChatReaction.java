// Stand-in for the ChatReaction plug-in (see README.md): its options, from its config.yml, and its players' stats.
package me.clip.chatreaction;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.clip.chatreaction.reactionplayer.ReactionPlayer;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatReaction extends JavaPlugin {

	public static final Map<String, ReactionPlayer> reactionPlayers = new HashMap<>();

	@Override
	public void onEnable() {
		FileConfiguration c = getConfig();
		c.addDefault("start_message", Arrays.asList("&6Reaction! &fType &e%word% &fwithin &e%time%s"));
		c.addDefault("scramble_start_message", Arrays.asList("&6Unscramble &e%word% &fwithin &e%time%s"));
		c.addDefault("win_message", Arrays.asList("&a%player% &fwon in &a%time%s&f: &a%word%"));
		c.addDefault("fail_message", Arrays.asList("&cNobody typed &e%word% &cin time"));
		c.addDefault("disabled_worlds", Collections.singletonList("world_nether"));
		c.addDefault("track_stats", true);
		c.options().copyDefaults(true);
		saveConfig();
	}

	public static boolean hasData(String uuid) {
		return reactionPlayers.containsKey(uuid);
	}

	public Options getOptions() {
		return new Options();
	}

	public class Options {

		public List<String> startMsg() {
			return getConfig().getStringList("start_message");
		}

		public List<String> scrambleStartMsg() {
			return getConfig().getStringList("scramble_start_message");
		}

		public List<String> disabledWorlds() {
			return getConfig().getStringList("disabled_worlds");
		}

		public boolean trackStats() {
			return getConfig().getBoolean("track_stats", true);
		}
	}
}
