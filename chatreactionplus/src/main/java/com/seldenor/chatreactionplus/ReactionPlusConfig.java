/*
 * Manages config.yml: writes a header and defaults, reads the win-reward switch and parses the
 * win_rewards section into the plugin's rewards map. loadDefaults must run first, since it saves
 * and reloads the file the other methods read.
 */
package com.seldenor.chatreactionplus;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

public class ReactionPlusConfig {
	
	private ChatReactionPlus plugin;
	
	public ReactionPlusConfig(ChatReactionPlus instance) {
		plugin = instance;
	}
	
	public void loadDefaults() {
		FileConfiguration c = plugin.getConfig();
		
		c.options().header("ChatReactionPlus v" + plugin.getDescription().getVersion() + "\n" +
					"\nrewards_based_on_wins: <true/false> - reward players based on the amount of wins they have" +
					"\nwin_rewards:" +
					"\n  20:" +
					"\n  - [message] You get an extra reward for having over 20 wins!" +
					"\n  - [console] eco give %player_name% 100" +
					"\n  50:" +
					"\n  - [message] You get an extra reward for having over 50 wins!" +
					"\n  - [console] eco give %player_name% 500"
			);
		
		c.addDefault("rewards_based_on_wins", false);
		
		// The example tier is set directly and only when the whole key is absent, so tiers a user
		// already defined are left untouched.
		if (!c.contains("win_rewards")) {
			c.set("win_rewards.20", Arrays.asList("[message] you get an extra reward for having over 20 wins!", "[console] eco give %player_name% 100"));
		}
		
		// copyDefaults puts the rewards_based_on_wins default into the saved file; the reload then
		// re-reads it from disk.
		c.options().copyDefaults(true);
		plugin.saveConfig();
		plugin.reloadConfig();
	}
	
	public boolean useWinRewards() {
		return plugin.getConfig().getBoolean("rewards_based_on_wins", false);
	}
	
	public int loadWinRewards() {
		// Clearing first makes repeated calls replace the tiers instead of accumulating them.
		plugin.rewards.clear();
		
		FileConfiguration c = plugin.getConfig();
		if (!c.contains("win_rewards")) {
			return 0;
		}
		
		// getKeys(false) returns only direct children, the tier thresholds.
		Set<String> keys = c.getConfigurationSection("win_rewards").getKeys(false);
		
		for (String k : keys) {
			try {
				// Keys that are not integers are skipped silently, for example "20" becomes 20
				// while "abc" is ignored. Only parsed tiers are counted in the return value.
				int v = Integer.parseInt(k);
				List<String> r = c.getStringList("win_rewards." + k);
				plugin.rewards.put(v, r);
			} catch (NumberFormatException e) {}
		}
		
		return plugin.rewards.size();
	}
}
