/*
 * Changes every field of the FulbrightConfig singleton, saves it to config/fulbright.json under
 * the working directory and checks three of the saved values. It then resets the config and
 * compares the whole object, through Gson, with a new instance.
 */
package com.altelix.fulbright.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class FulbrightConfigTest {

	@Test
	void savesChangedFieldsAndResetsEveryField() throws Exception {
		final FulbrightConfig config = FulbrightConfig.get();
		config.enabledOnLaunch = true;
		config.brightnessMultiplier = 42.0;
		config.smoothTransition = false;
		config.transitionSpeed = 3.0;
		config.showToggleMessage = false;
		config.save();

		final JsonObject saved = JsonParser.parseString(
				Files.readString(Path.of("config", "fulbright.json"))).getAsJsonObject();
		assertTrue(saved.get("enabledOnLaunch").getAsBoolean());
		assertEquals(42.0, saved.get("brightnessMultiplier").getAsDouble());
		assertEquals(3.0, saved.get("transitionSpeed").getAsDouble());

		config.resetToDefaults();
		// Comparing the Gson output checks every serialized field at once, so any field that
		// resetToDefaults misses fails here.
		assertEquals(new Gson().toJson(new FulbrightConfig()), new Gson().toJson(config));
	}
}
