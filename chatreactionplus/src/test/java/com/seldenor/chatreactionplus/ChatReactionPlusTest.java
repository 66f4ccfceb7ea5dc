/*
 * Runs the ChatReactionPlus plug-in on a server started in a temporary folder and checks its
 * output. start writes an optional config.yml, starts one version's server, joins Alice in world
 * and Carol in world_nether and enables the plug-ins. Tests then fire ChatReaction's events,
 * advance the scheduler with server.tick at 20 ticks a second, and compare the lines each player
 * received with the console commands recorded.
 */
package com.seldenor.chatreactionplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.seldenor.chatreactionplus.compatibility.NMS_1_15_R1;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import me.clip.chatreaction.ChatReaction;
import me.clip.chatreaction.events.ReactionFailEvent;
import me.clip.chatreaction.events.ReactionStartEvent;
import me.clip.chatreaction.events.ReactionWinEvent;
import me.clip.chatreaction.reactionplayer.ReactionPlayer;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatReactionPlusTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private Player alice;
	private Player carol;

	/** Starts the server of a version with Alice in world and Carol in world_nether, after writing the plug-in's config if given. */
	private ChatReactionPlus start(String version, String config) throws Exception {
		// The file is written before the server starts so the plug-in loads it; with null, a file
		// left by an earlier start in the same test is kept.
		File file = new File(folder.getRoot(), "plugins/ChatReactionPlus/config.yml");
		if (config != null) {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), config.getBytes());
		}
		// The stats map is static, so wins from an earlier start would otherwise still count.
		ChatReaction.reactionPlayers.clear();
		server = Server.create(version).start(folder.getRoot());
		alice = server.addPlayer("Alice", "world");
		carol = server.addPlayer("Carol", "world_nether");
		server.getPluginManager().enablePlugins();
		return (ChatReactionPlus) server.getPluginManager().getPlugin("ChatReactionPlus");
	}

	private void call(Event event) throws Exception {
		server.getPluginManager().callEvent(event);
	}

	/**
	 * Sets Alice's total wins under her UUID string, then fires a win with an empty message, so
	 * only reward output is left to check.
	 */
	private void win(int wins) throws Exception {
		ChatReaction.reactionPlayers.put(alice.getUniqueId().toString(), new ReactionPlayer(wins));
		call(new ReactionWinEvent(alice, "apple", 1, Collections.emptyList()));
	}

	@Test
	public void startsAfterChatReactionWithTheAdapterOfTheServersVersion() throws Exception {
		ChatReactionPlus plugin = start("v1_15_R1", null);
		assertTrue(server.getPluginManager().isPluginEnabled("ChatReactionPlus"));
		assertTrue(plugin.getNms() instanceof NMS_1_15_R1);
	}

	@Test
	public void refusesToStartWithoutChatReactionOrOnAnotherVersion() throws Exception {
		// The base Server belongs to no version, and onEnable runs here before enablePlugins has
		// been called.
		server = new Server().start(folder.getRoot());
		ChatReactionPlus plugin = (ChatReactionPlus) server.getPluginManager().getPlugin("ChatReactionPlus");
		assertEquals("Could not hook into ChatReaction!", assertThrows(RuntimeException.class, plugin::onEnable).getMessage());
		assertEquals("Your server is not running a version compatible with ChatReactionPlus",
				assertThrows(RuntimeException.class, server.getPluginManager()::enablePlugins).getMessage());
	}

	@Test
	public void countdownShowsTheStartMessageOnTheActionBarOutsideDisabledWorldsUntilTheTimeRunsOut() throws Exception {
		// A limit of 3 shows 2s then 1s, and a limit of 2 shows only 1s, never the full limit or
		// zero; Carol is in world_nether, ChatReaction's default disabled world here.
		start("v1_8_R1", null);
		ReactionStartEvent event = new ReactionStartEvent("apple", false, 3);
		call(event);
		// 200 ticks is 10 seconds, so the first countdown has ended before the next one starts.
		server.tick(200);
		call(new ReactionStartEvent("lppae", true, 2));
		server.tick(200);
		assertFalse(event.isShowMessage());
		assertEquals(Arrays.asList("action bar: §6Reaction! §fType §eapple §fwithin §e2s", "action bar: §6Reaction! §fType §eapple §fwithin §e1s",
				"action bar: §6Unscramble §elppae §fwithin §e1s"), alice.received);
		assertTrue(carol.received.isEmpty());
	}

	@Test
	public void winStopsTheCountdownAndShowsTheFirstLineOfTheWinMessage() throws Exception {
		start("v1_15_R1", null);
		call(new ReactionStartEvent("apple", false, 10));
		// Only the first line shows, with %player%, %time% and %word% filled in and 2.5 kept as
		// is; no countdown line follows the win.
		ReactionWinEvent event = new ReactionWinEvent(alice, "apple", 2.5, Arrays.asList("&a%player% took %time%s: %word%", "second"));
		call(event);
		server.tick(100);
		assertFalse(event.isShowWinMessage());
		assertEquals(Collections.singletonList("action bar: §aAlice took 2.5s: apple"), alice.received);
		assertTrue(carol.received.isEmpty());
	}

	@Test
	public void failStopsTheCountdownAndShowsTheFailMessageWithTheActualWord() throws Exception {
		start("v1_15_R1", null);
		call(new ReactionStartEvent("lppae", true, 10));
		// The countdown shows lppae, but %word% takes the event's actual word, apple.
		ReactionFailEvent event = new ReactionFailEvent("apple", Collections.singletonList("Nobody typed %word%"));
		call(event);
		server.tick(100);
		assertFalse(event.isShowFailMessage());
		assertEquals(Collections.singletonList("action bar: Nobody typed apple"), alice.received);
		assertTrue(carol.received.isEmpty());
	}

	@Test
	public void emptyMessagesShowNothing() throws Exception {
		ChatReactionPlus plugin = start("v1_15_R1", null);
		plugin.getChatReaction().getConfig().set("start_message", Collections.emptyList());
		call(new ReactionStartEvent("apple", false, 10));
		server.tick(100);
		call(new ReactionWinEvent(alice, "apple", 1, Collections.emptyList()));
		call(new ReactionFailEvent("apple", Collections.emptyList()));
		assertTrue(alice.received.isEmpty());
	}

	@Test
	public void everyVersionSendsTheTextAsAnActionBarPacketWithColours() throws Exception {
		for (String version : new String[] { "v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1",
				"v1_12_R1", "v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1" }) {
			// Each pass gets a fresh Alice; the quote and backslash test JSON escaping, and the
			// version names a failing pass.
			start(version, null).getNms().sendMessage(alice, "&a\"hi\\");
			assertEquals(version, Collections.singletonList("action bar: §a\"hi\\"), alice.received);
		}
	}

	@Test
	public void configIsWrittenOnFirstStartAndKeepsTheUsersValues() throws Exception {
		start("v1_15_R1", null);
		String written = new String(Files.readAllBytes(folder.getRoot().toPath().resolve("plugins/ChatReactionPlus/config.yml")));
		assertTrue(written.startsWith("# ChatReactionPlus v1.0\n"));
		assertTrue(written.contains("rewards_based_on_wins: false"));
		assertTrue(written.contains("'20':\n  - '[message] you get an extra reward"));

		// The user's single tier 5 gets no default tier merged in, and its key comes back as a
		// number even though the configuration reads YAML keys as strings.
		ChatReactionPlus plugin = start("v1_15_R1", "rewards_based_on_wins: true\nwin_rewards:\n  5: ['[message] hi']\n");
		assertTrue(plugin.getConfig().getBoolean("rewards_based_on_wins", false));
		assertEquals(Collections.singleton(5), plugin.rewards.keySet());
	}

	@Test
	public void winnerGetsTheRewardsOfTheHighestTierAtOrBelowTheirWins() throws Exception {
		ChatReactionPlus plugin = start("v1_15_R1", "rewards_based_on_wins: true\nwin_rewards:\n"
				+ "  10: ['[message] &a%wins% wins, tier %tier%', '[console] pay %player% 10']\n"
				+ "  50: ['[console] pay %player% 50']\n  many: ['[console] never']\n");
		// many is not a number and is dropped; the tiers stay in ascending order.
		assertEquals(Arrays.asList(10, 50), Arrays.asList(plugin.rewards.keySet().toArray()));
		// 20 wins reach tier 10 but not 50: [message] goes to Alice's chat with colours and
		// placeholders, and [console] runs as a console command.
		win(20);
		assertEquals(Collections.singletonList("chat: §a20 wins, tier 10"), alice.received);
		assertEquals(Collections.singletonList("pay Alice 10"), server.commands);

		// Nothing runs below the lowest tier, nor for a winner with no stats entry.
		win(5);
		ChatReaction.reactionPlayers.clear();
		call(new ReactionWinEvent(alice, "apple", 1, Collections.emptyList()));
		assertEquals(1, server.commands.size());
	}

	@Test
	public void defaultRewardRunsForTheWinnerByNameWhenChatReactionTracksStats() throws Exception {
		start("v1_15_R1", "rewards_based_on_wins: true\n");
		// This file has no win_rewards, so the default tiers give 25 wins the command eco give
		// Alice 100.
		win(25);
		assertEquals(Collections.singletonList("eco give Alice 100"), server.commands);

		// ChatReaction keeps this false, since copyDefaults only fills missing paths, and the null
		// config keeps rewards_based_on_wins true, so disabled stats are what stop the reward.
		Files.write(folder.getRoot().toPath().resolve("plugins/ChatReaction/config.yml"), "track_stats: false\n".getBytes());
		start("v1_15_R1", null);
		win(25);
		assertTrue(server.commands.isEmpty());
	}
}
