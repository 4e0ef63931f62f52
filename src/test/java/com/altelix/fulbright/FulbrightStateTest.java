/*
 * Drives FulbrightState one tick at a time and checks its multiplier. The multiplier either fades
 * by a fixed step or snaps to a target read from the shared FulbrightConfig singleton.
 */
package com.altelix.fulbright;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.altelix.fulbright.config.FulbrightConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FulbrightStateTest {

	private final FulbrightConfig config = FulbrightConfig.get();

	/** Defaults (15x at 10 per second, smooth), mode off and the multiplier back at 1. */
	@BeforeEach
	void reset() {
		config.resetToDefaults();
		// A single snapping tick while the mode is off puts any multiplier left over from an
		// earlier test back at 1.
		config.smoothTransition = false;
		FulbrightState.setActive(false);
		FulbrightState.tick();
		config.smoothTransition = true;
	}

	@Test
	void fadesBySpeedPerTickUpToTargetAndBackToOne() {
		FulbrightState.setActive(true);
		FulbrightState.tick();
		// Each tick moves the multiplier 0.5, so one tick takes 1 to 1.5. Another 27 ticks reach
		// 15, and the rest of the 40 must not go past it.
		assertEquals(1.5, FulbrightState.getCurrentMultiplier(), 1e-9);
		tick(40);
		assertEquals(15.0, FulbrightState.getCurrentMultiplier(), 1e-9);

		FulbrightState.toggle();
		FulbrightState.tick();
		assertEquals(14.5, FulbrightState.getCurrentMultiplier(), 1e-9);
		tick(40);
		assertEquals(1.0, FulbrightState.getCurrentMultiplier(), 1e-9);
	}

	@Test
	void snapsWithoutSmoothTransitionAndNeverTargetsBelowOne() {
		config.smoothTransition = false;
		FulbrightState.setActive(true);
		FulbrightState.tick();
		assertEquals(15.0, FulbrightState.getCurrentMultiplier());

		config.brightnessMultiplier = 0.5;
		FulbrightState.tick();
		// A 0.5x setting is raised to a target of 1, so the multiplier drops straight to 1 and not
		// below.
		assertEquals(1.0, FulbrightState.getCurrentMultiplier());
	}

	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			FulbrightState.tick();
		}
	}
}
