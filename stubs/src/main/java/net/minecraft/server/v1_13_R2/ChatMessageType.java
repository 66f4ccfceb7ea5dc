// Stand-in for Minecraft's chat message types.
package net.minecraft.server.v1_13_R2;

public enum ChatMessageType {
	CHAT, SYSTEM, GAME_INFO
}
