// Stand-in for Minecraft's PlayerList: a broadcast reaches the one player's chat.
package net.minecraft.server.management;

import java.util.UUID;

import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
	public void func_232641_a_(ITextComponent message, ChatType type, UUID sender) {
		System.out.println("[CHAT] " + message.getString());
	}
}
