/*
 * Bootstraps the plugin, and setup stops with a RuntimeException if ChatReaction is not enabled or
 * the server internals version has no matching NMSManager. It then loads the config. If win
 * rewards are switched on and ChatReaction tracks stats, it fills the shared rewards map and
 * registers a ReactionWinListener. It always creates a ReactionMessageListener last. The hook
 * check and NMS selection run before anything reads ChatReaction or sends messages, and the config
 * is loaded before rewards are parsed from it.
 */
package com.seldenor.chatreactionplus;

import com.seldenor.chatreactionplus.compatibility.NMSManager;
import com.seldenor.chatreactionplus.compatibility.NMS_1_10_R1;
import com.seldenor.chatreactionplus.compatibility.NMS_1_11_R1;
import com.seldenor.chatreactionplus.compatibility.NMS_1_12_R1;
import com.seldenor.chatreactionplus.compatibility.NMS_1_13_R1;
import com.seldenor.chatreactionplus.compatibility.NMS_1_13_R2;
import com.seldenor.chatreactionplus.compatibility.NMS_1_14_R1;
import com.seldenor.chatreactionplus.compatibility.NMS_1_15_R1;
import com.seldenor.chatreactionplus.compatibility.NMS_1_8_R1;
import com.seldenor.chatreactionplus.compatibility.NMS_1_8_R2;
import com.seldenor.chatreactionplus.compatibility.NMS_1_8_R3;
import com.seldenor.chatreactionplus.compatibility.NMS_1_9_R1;
import com.seldenor.chatreactionplus.compatibility.NMS_1_9_R2;

import java.util.List;
import java.util.TreeMap;

import me.clip.chatreaction.ChatReaction;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatReactionPlus extends JavaPlugin {
	
	private NMSManager nmsManager;
	private ChatReaction reactionPlugin;
	private ReactionMessageListener listener;
	private ReactionPlusConfig cfg;
	
	/**
	 * Maps a minimum win count to its reward lines. ReactionPlusConfig.loadWinRewards fills it and
	 * ReactionWinListener reads it. TreeMap keeps keys ascending, which the listener relies on
	 * when it walks them in reverse to find the highest tier reached. It is protected so
	 * same-package classes can reach it.
	 */
	protected final TreeMap<Integer, List<String>> rewards = new TreeMap<Integer, List<String>>();
	
	@Override
	public void onEnable() {
		
		if (!hookChatReaction()) {
			throw new RuntimeException("Could not hook into ChatReaction!");
		}
		
		if (!setupNMS()) {
			throw new RuntimeException("Your server is not running a version compatible with ChatReactionPlus");
		}
		
		// The cast is reached only after hookChatReaction confirmed a plugin named ChatReaction is
		// enabled.
		reactionPlugin = (ChatReaction) Bukkit.getPluginManager().getPlugin("ChatReaction");
		
		cfg = new ReactionPlusConfig(this);
		cfg.loadDefaults();
		
		// Both conditions must hold; without stat tracking there is no win count to compare tiers
		// against.
		if (cfg.useWinRewards() && reactionPlugin.getOptions().trackStats()) {
			// The logged number is the count of tiers whose keys parsed as integers.
			getLogger().info(cfg.loadWinRewards() + " win based rewards loaded!");
			// The constructor registers the listener itself, so no reference needs to be kept.
			new ReactionWinListener(this);
		}
		
		listener = new ReactionMessageListener(this);
	}
	
	private boolean hookChatReaction() {
		return Bukkit.getPluginManager().isPluginEnabled("ChatReaction");
	}

	private boolean setupNMS() {
		String version;
		try {
			// Takes the fourth dot-separated part of the server class's package. For example,
			// "org.bukkit.craftbukkit.v1_12_R1" becomes "v1_12_R1". A package with fewer than four
			// parts throws, which is reported as incompatible.
			version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		} catch (final ArrayIndexOutOfBoundsException ex) {
			return false;
		}
		
		// An unrecognised version string leaves nmsManager null, so the method returns false.
		if (version.equals("v1_8_R1")) {
			nmsManager = new NMS_1_8_R1();
		} else if (version.equals("v1_8_R2")) {
			nmsManager = new NMS_1_8_R2();
		} else if (version.equals("v1_8_R3")) {
			nmsManager = new NMS_1_8_R3();
		} else if (version.equals("v1_9_R1")) {
			nmsManager = new NMS_1_9_R1();
		} else if (version.equals("v1_9_R2")) {
			nmsManager = new NMS_1_9_R2();
		} else if (version.equals("v1_10_R1")) {
			nmsManager = new NMS_1_10_R1();
		} else if (version.equals("v1_11_R1")) {
			nmsManager = new NMS_1_11_R1();
		} else if (version.equals("v1_12_R1")) {
			nmsManager = new NMS_1_12_R1();
		} else if (version.equals("v1_13_R1")) {
			nmsManager = new NMS_1_13_R1();
		} else if (version.equals("v1_13_R2")) {
			nmsManager = new NMS_1_13_R2();
		} else if (version.equals("v1_14_R1")) {
			nmsManager = new NMS_1_14_R1();
		} else if (version.equals("v1_15_R1")) {
			nmsManager = new NMS_1_15_R1();
		}
		
		if (nmsManager != null) {
			return true;
		}
		return false;
	}
	
	public ChatReaction getChatReaction() {
		return reactionPlugin;
	}
	
	public NMSManager getNms() {
		return nmsManager;
	}
	
	public ReactionMessageListener getReactionListener() {
		return listener;
	}
}
