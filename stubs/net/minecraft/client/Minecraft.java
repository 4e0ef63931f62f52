// Stand-in for the game client: a player in a world, driven by one typed command a line.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.player.LocalPlayer;

import org.lwjgl.glfw.GLFW;

public class Minecraft {

	private static final Minecraft INSTANCE = new Minecraft();

	public final Options options = new Options();
	public final LocalPlayer player = new LocalPlayer();
	public final Gui gui = new Gui();
	public final Font font = new Font();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	/** Runs typed commands until the input ends. */
	public void run(BufferedReader input) throws IOException {
		String line;
		while ((line = input.readLine()) != null) {
			final String[] words = line.trim().split("\\s+");
			try {
				switch (words[0]) {
					case "press" -> {
						press(keyCode(words[1]));
						tick();
					}
					case "tick" -> {
						for (int i = Integer.parseInt(words[1]); i > 0; i--) {
							tick();
						}
					}
					case "gamma" -> System.out.println("Gamma: " + options.gamma().get());
					case "bind" -> KeyMapping.ALL.stream().filter(mapping -> mapping.getName().equals(words[1]))
							.forEach(mapping -> mapping.setKey(keyCode(words[2])));
					case "click" -> click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
					case "mods" -> Launcher.MOD_MENUS.forEach(
							api -> gui.setScreen(api.getModConfigScreenFactory().create(gui.screen)));
					case "screenshot" -> screenshot(Path.of(words[1]));
					case "" -> {
					}
					default -> throw new IllegalArgumentException(words[0]);
				}
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				System.out.println("Commands: press KEY, tick N, gamma, bind NAME KEY, click X Y, mods, screenshot FILE");
			}
		}
	}

	/** GLFW's code for a letter, a digit or ESCAPE. */
	private static int keyCode(String name) {
		return name.equalsIgnoreCase("ESCAPE") ? GLFW.GLFW_KEY_ESCAPE : Character.toUpperCase(name.charAt(0));
	}

	/** Over an open screen only ESCAPE counts, and closes it; in the game the key's mappings get the press. */
	private void press(int key) {
		// Over an open screen, every key except ESCAPE is dropped here, whereas the game passes
		// each key press to the screen.
		if (gui.screen == null) {
			KeyMapping.click(key);
		} else if (key == GLFW.GLFW_KEY_ESCAPE) {
			gui.screen.onClose();
		}
	}

	private void tick() {
		// End-of-tick listeners are skipped while a pause screen is open. In the game, the client
		// tick keeps running while paused, and Fabric API's END_CLIENT_TICK with it.
		if (gui.screen == null || !gui.screen.isPauseScreen()) {
			ClientTickEvents.END_CLIENT_TICK.invoke(this);
		}
	}

	private void click(double x, double y) {
		final AbstractWidget widget = gui.screen == null ? null : gui.screen.mouseClicked(x, y);
		System.out.println(widget == null ? "Nothing to click there" : "Clicked: " + widget.getMessage().getString());
	}

	private void screenshot(Path file) throws IOException {
		final GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
		if (gui.screen != null) {
			gui.screen.extractRenderState(graphics, 0, 0, 0.0f);
		}
		graphics.save(file);
		System.out.println("Saved " + file.toAbsolutePath());
	}
}
