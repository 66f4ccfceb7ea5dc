// Stand-in for ChatReaction's event when a reaction starts (see README.md).
package me.clip.chatreaction.events;

import org.bukkit.event.Event;

public class ReactionStartEvent extends Event {

	private final String displayWord;
	private final boolean scrambled;
	private final int timeLimit;
	private boolean showMessage = true;

	public ReactionStartEvent(String displayWord, boolean scrambled, int timeLimit) {
		this.displayWord = displayWord;
		this.scrambled = scrambled;
		this.timeLimit = timeLimit;
	}

	public String getDisplayWord() {
		return displayWord;
	}

	public boolean isScrambled() {
		return scrambled;
	}

	public int getTimeLimit() {
		return timeLimit;
	}

	public boolean isShowMessage() {
		return showMessage;
	}

	public void setShowMessage(boolean showMessage) {
		this.showMessage = showMessage;
	}
}
