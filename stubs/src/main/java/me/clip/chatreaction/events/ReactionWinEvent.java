// Stand-in for ChatReaction's event when a player wins a reaction (see README.md).
package me.clip.chatreaction.events;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class ReactionWinEvent extends Event {

	private final Player winner;
	private final String word;
	private final double time;
	private final List<String> winMessage;
	private boolean showWinMessage = true;

	public ReactionWinEvent(Player winner, String word, double time, List<String> winMessage) {
		this.winner = winner;
		this.word = word;
		this.time = time;
		this.winMessage = winMessage;
	}

	public Player getWinner() {
		return winner;
	}

	public String getWord() {
		return word;
	}

	public double getTime() {
		return time;
	}

	public List<String> getWinMessage() {
		return winMessage;
	}

	public boolean isShowWinMessage() {
		return showWinMessage;
	}

	public void setShowWinMessage(boolean showWinMessage) {
		this.showWinMessage = showWinMessage;
	}
}
