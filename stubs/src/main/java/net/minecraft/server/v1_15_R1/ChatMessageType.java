// Stand-in for Minecraft's chat message types.
package net.minecraft.server.v1_15_R1;

public enum ChatMessageType {
	CHAT, SYSTEM, GAME_INFO
}
