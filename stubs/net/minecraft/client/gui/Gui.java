// Stand-in for the game's GUI: holds the open screen of a 640x360 GUI-scaled window.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {

	public static final int WIDTH = 640;
	public static final int HEIGHT = 360;

	/** The open screen, null in the game. */
	public Screen screen;

	/** Opens and lays out the screen; null goes back to the game. */
	public void setScreen(Screen screen) {
		if (this.screen != null) {
			System.out.println("Closed screen: " + this.screen.getTitle().getString());
		}
		this.screen = screen;
		if (screen != null) {
			screen.init(Minecraft.getInstance(), WIDTH, HEIGHT);
			System.out.println("Opened screen: " + screen.getTitle().getString());
		}
	}
}
