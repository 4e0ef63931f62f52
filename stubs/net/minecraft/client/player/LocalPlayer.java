// Stand-in for the game's player: its chat is standard output.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {

	public void sendSystemMessage(Component message) {
		System.out.println("[Chat] " + message.getString());
	}
}
