/*
 * Runs the game end to end in its own JVM for each test, started through the loader's Launcher
 * with this test's class path in a new temporary folder. Each test then checks what the game
 * prints, the config file it saves and the log it writes.
 */
package com.altelix.fulbright;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Plays the stand-in game with the mod loaded, as the README starts it, in a fresh game folder. */
class GameTest {

	@Test
	void gKeyTogglesAndFadesTheGamma() throws Exception {
		final Path game = Files.createTempDirectory(Path.of(""), "game");
		// The press runs one tick, so the default 15x at 0.5 a tick gives 0.5 times 1.5 = 0.75.
		// Forty more ticks reach 0.5 times 15 = 7.5, and turning the mode off fades back to the
		// game's 0.5.
		assertEquals(List.of("[Chat] Night vision enabled", "Gamma: 0.75", "Gamma: 7.5",
				"[Chat] Night vision disabled", "Gamma: 0.5"),
				play(game, "press G", "gamma", "tick 40", "gamma", "press G", "tick 40", "gamma"));
		assertTrue(Files.readString(game.resolve("log.txt")).contains("Fulbright initialized"));
	}

	@Test
	void settingsScreenEditsAndSavesTheConfig() throws Exception {
		final Path game = Files.createTempDirectory(Path.of(""), "game");
		final List<String> out = play(game, "press B", "bind key.fulbright.open_settings B", "press B",
				"click 320 86", "click 400 148", "screenshot shot.png", "click 380 226", "mods");
		// The first B press prints nothing because the settings key is not yet bound to B. Done
		// prints its Closed line before Clicked, since the screen closes inside the click. The
		// mods command then opens the screen again through the Mod Menu entry point.
		assertEquals(List.of("Opened screen: Fulbright Settings", "Clicked: Brightness: 50.5x",
				"Clicked: Smooth Transition", "Saved " + game.resolve("shot.png").toAbsolutePath(),
				"Closed screen: Fulbright Settings", "Clicked: Done", "Opened screen: Fulbright Settings"), out);
		final JsonObject saved = JsonParser.parseString(
				Files.readString(game.resolve("config/fulbright.json"))).getAsJsonObject();
		assertEquals(50.5, saved.get("brightnessMultiplier").getAsDouble());
		assertEquals(false, saved.get("smoothTransition").getAsBoolean());
	}

	@Test
	void corruptConfigFallsBackToDefaults() throws Exception {
		final Path game = Files.createTempDirectory(Path.of(""), "game");
		Files.createDirectories(game.resolve("config"));
		Files.writeString(game.resolve("config/fulbright.json"), "{ not json");
		// Unreadable JSON still leaves the default 15x in place, which gives 7.5 after 40 ticks
		// and only a warning in the log.
		assertEquals(List.of("[Chat] Night vision enabled", "Gamma: 7.5"), play(game, "press G", "tick 40", "gamma"));
		assertTrue(Files.readString(game.resolve("log.txt")).contains("WARN Fulbright - Could not read fulbright.json"));
	}

	@Test
	void launchPreferenceBoostsTheGammaUpToTheCap() throws Exception {
		final Path game = Files.createTempDirectory(Path.of(""), "game");
		Files.createDirectories(game.resolve("config"));
		Files.writeString(game.resolve("config/fulbright.json"),
				"{\"enabledOnLaunch\": true, \"brightnessMultiplier\": 300, \"smoothTransition\": false}");
		// 300x on the base 0.5 would be 150, so the 100.0 shows the gamma's cap. With
		// enabledOnLaunch on and no fade, one tick is enough to reach it.
		assertEquals(List.of("Gamma: 100.0"), play(game, "tick 1", "gamma"));
	}

	/** Types the commands into the game and returns what it printed; its log goes to log.txt. */
	private static List<String> play(Path game, String... commands) throws IOException, InterruptedException {
		final Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.Launcher")
				.directory(game.toFile()).redirectError(game.resolve("log.txt").toFile()).start();
		try (OutputStream in = process.getOutputStream()) {
			// Closing the child's input after the commands ends its read loop, so the game exits.
			in.write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
		}
		// All output is read before waitFor, so the child never stalls on a full pipe.
		final String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return out.lines().toList();
	}
}
