package com.seldenor.chatreactionplus;

import com.seldenor.chatreactionplus.compatibility.NMSManager;
import com.seldenor.chatreactionplus.compatibility.NMS_1_8_R1;
import com.seldenor.chatreactionplus.compatibility.NMS_1_8_R2;
import com.seldenor.chatreactionplus.compatibility.NMS_1_8_R3;
import com.seldenor.chatreactionplus.compatibility.NMS_1_9_R1;

import me.clip.chatreaction.ChatReaction;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatReactionPlus extends JavaPlugin {

	private NMSManager nmsManager;
	private ChatReaction reactionPlugin;
	private ReactionListener listener;
	
	@Override
	public void onEnable() {
		
		if (!hookChatReaction()) {
			throw new RuntimeException("Could not hook into ChatReaction!");
		}
		
		if (!setupNMS()) {
			throw new RuntimeException("Your server is not running 1.8/1.9!");
		}
		
		reactionPlugin = (ChatReaction) Bukkit.getPluginManager().getPlugin("ChatReaction");
		listener = new ReactionListener(this);
	}
	
	private boolean hookChatReaction() {
		return Bukkit.getPluginManager().isPluginEnabled("ChatReaction");
	}

	private boolean setupNMS() {
		String version;
		try {
			version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
		} catch (ArrayIndexOutOfBoundsException ex) {
			return false;
		}
		
		if (version.equals("v1_8_R1")) {
			nmsManager = new NMS_1_8_R1();
		} else if (version.equals("v1_8_R2")) {
			nmsManager = new NMS_1_8_R2();
		} else if (version.equals("v1_8_R3")) {
			nmsManager = new NMS_1_8_R3();
		} else if (version.equals("v1_9_R1")) {
			nmsManager = new NMS_1_9_R1();
		}
		
		if (nmsManager != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public ChatReaction getChatReaction() {
		return reactionPlugin;
	}
	
	public NMSManager getNms() {
		return nmsManager;
	}
	
	public ReactionListener getReactionListener() {
		return listener;
	}
}
