// Stand-in for ChatReaction's event when nobody wins a reaction in time (see README.md).
package me.clip.chatreaction.events;

import java.util.List;

import org.bukkit.event.Event;

public class ReactionFailEvent extends Event {

	private final String actualWord;
	private final List<String> failMessage;
	private boolean showFailMessage = true;

	public ReactionFailEvent(String actualWord, List<String> failMessage) {
		this.actualWord = actualWord;
		this.failMessage = failMessage;
	}

	public String getActualWord() {
		return actualWord;
	}

	public List<String> getFailMessage() {
		return failMessage;
	}

	public boolean isShowFailMessage() {
		return showFailMessage;
	}

	public void setShowFailMessage(boolean showFailMessage) {
		this.showFailMessage = showFailMessage;
	}
}
