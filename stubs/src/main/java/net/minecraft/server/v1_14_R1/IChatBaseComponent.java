// Stand-in for Minecraft's chat component.
package net.minecraft.server.v1_14_R1;

public class IChatBaseComponent extends net.minecraft.server.ChatComponentText {

	public static class ChatSerializer {

		/**
		 * Keeps only the JSON's text in this stub; Minecraft's reads the whole component, style
		 * included.
		 */
		public static IChatBaseComponent a(String json) {
			return read(new IChatBaseComponent(), json);
		}
	}
}
