// The example (see README.md): plays the server of a version (default v1_15_R1) and two reactions, as ChatReaction would.
// The second argument, if given, is Alice's total wins.
package org.bukkit.craftbukkit;

import java.io.File;

import me.clip.chatreaction.ChatReaction;
import me.clip.chatreaction.events.ReactionFailEvent;
import me.clip.chatreaction.events.ReactionStartEvent;
import me.clip.chatreaction.events.ReactionWinEvent;
import me.clip.chatreaction.reactionplayer.ReactionPlayer;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Main {

	public static void main(String[] args) throws Exception {
		Server server = Server.create(args.length > 0 ? args[0] : "v1_15_R1").start(new File("."));
		Player alice = server.addPlayer("Alice", "world");
		server.addPlayer("Bob", "world");
		server.addPlayer("Carol", "world_nether");
		if (args.length > 1) {
			ChatReaction.reactionPlayers.put(alice.getUniqueId().toString(), new ReactionPlayer(Integer.parseInt(args[1])));
		}
		PluginManager plugins = server.getPluginManager();
		plugins.enablePlugins();
		ChatReaction chatReaction = (ChatReaction) plugins.getPlugin("ChatReaction");

		plugins.callEvent(new ReactionStartEvent("apple", false, 10));
		server.tick(60);
		plugins.callEvent(new ReactionWinEvent(alice, "apple", 3, chatReaction.getConfig().getStringList("win_message")));

		plugins.callEvent(new ReactionStartEvent("nbaana", true, 3));
		server.tick(60);
		plugins.callEvent(new ReactionFailEvent("banana", chatReaction.getConfig().getStringList("fail_message")));
	}
}
