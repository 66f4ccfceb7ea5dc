// Stand-in for ChatReaction's player stats (see README.md).
package me.clip.chatreaction.reactionplayer;

public class ReactionPlayer {

	private final int wins;

	public ReactionPlayer(int wins) {
		this.wins = wins;
	}

	public int getWins() {
		return wins;
	}
}
