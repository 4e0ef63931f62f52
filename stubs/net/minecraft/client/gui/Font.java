// Stand-in for the game's font: each character is 6 GUI units wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {

	public int width(Component text) {
		// Every character is 6 units wide here; the game's font gives each glyph its own width.
		return text.getString().length() * 6;
	}
}
