package com.altelix.fulbright.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.altelix.fulbright.Fulbright;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * User-facing settings, persisted as JSON in the Fabric config directory.
 *
 * <p>Plain public fields are used deliberately: Gson serialises them directly, and
 * the config screen reads and writes them without boilerplate getters/setters.</p>
 */
public class FulbrightConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	/**
	 * Resolved once when this class is first loaded, so FabricLoader must be usable by then.
	 */
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("fulbright.json");

	/**
	 * One shared instance. The config screen and tick code all read and mutate this same object.
	 */
	private static FulbrightConfig instance;

	/** Whether the mode is active right after the game launches. */
	public boolean enabledOnLaunch = false;

	/** Brightness multiplier applied while the mode is active. */
	public double brightnessMultiplier = 15.0;

	/** Fade the brightness in and out instead of switching instantly. */
	public boolean smoothTransition = true;

	/** Fade speed in multiplier units per second. */
	public double transitionSpeed = 10.0;

	/** Show a chat message when the mode is toggled on or off. */
	public boolean showToggleMessage = true;

	public static FulbrightConfig get() {
		if (instance == null) {
			// Read from disk only once per session. Edits to the file made while the game runs are
			// not picked up.
			instance = load();
		}
		return instance;
	}

	private static FulbrightConfig load() {
		if (Files.exists(PATH)) {
			try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
				// Keys missing from the file keep their field-initializer defaults. Values are not
				// range-checked here; tick() clamps the multiplier and speed at use.
				final FulbrightConfig loaded = GSON.fromJson(reader, FulbrightConfig.class);
				// Gson returns null for an empty file, which falls through to defaults.
				if (loaded != null) {
					return loaded;
				}
			} catch (IOException | JsonParseException e) {
				// A corrupt file should never brick the game - fall back to defaults.
				Fulbright.LOGGER.warn("Could not read fulbright.json, falling back to defaults.", e);
			}
		}
		// Reached when the file is absent, empty or unreadable. The defaults are not written to
		// disk until save().
		return new FulbrightConfig();
	}

	public void save() {
		try {
			final Path parent = PATH.getParent();
			if (parent != null) {
				// Succeeds if the directory already exists.
				Files.createDirectories(parent);
			}
			// Overwrites the whole file with every field.
			try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
				GSON.toJson(this, writer);
			}
		} catch (IOException e) {
			// Not fatal: the settings still apply for the rest of the session.
			Fulbright.LOGGER.warn("Could not save fulbright.json", e);
		}
	}

	/** Restores every field to its default, mutating in place. */
	public void resetToDefaults() {
		// Copies from a fresh instance so defaults live only in the field initializers. Mutating
		// in place keeps references to this shared instance valid. A new field must also be added
		// here.
		final FulbrightConfig defaults = new FulbrightConfig();
		this.enabledOnLaunch = defaults.enabledOnLaunch;
		this.brightnessMultiplier = defaults.brightnessMultiplier;
		this.smoothTransition = defaults.smoothTransition;
		this.transitionSpeed = defaults.transitionSpeed;
		this.showToggleMessage = defaults.showToggleMessage;
	}
}
