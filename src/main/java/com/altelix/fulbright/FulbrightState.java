package com.altelix.fulbright;

import com.altelix.fulbright.config.FulbrightConfig;

/**
 * Runtime state of the night-vision mode.
 *
 * <p>Kept out of the config on purpose: the toggle state is transient and should
 * always start from "off" (or the configured launch preference) rather than
 * whatever it was during the last session.</p>
 */
public final class FulbrightState {

	private static boolean active = false;
	/**
	 * 1.0 is the neutral multiplier. The fade always starts from it, so with enabledOnLaunch and
	 * smoothTransition the first ticks fade in.
	 */
	private static double currentMultiplier = 1.0;

	private FulbrightState() {
	}

	public static boolean isActive() {
		return active;
	}

	public static void setActive(boolean value) {
		active = value;
	}

	public static void toggle() {
		active = !active;
	}

	/** The multiplier actually applied right now, including any fade in progress. */
	public static double getCurrentMultiplier() {
		return currentMultiplier;
	}

	/**
	 * Advances the fade animation by one tick.
	 *
	 * <p>When smooth transition is disabled the value snaps to the target instantly.</p>
	 */
	public static void tick() {
		final FulbrightConfig config = FulbrightConfig.get();
		// Config values below 1.0 are raised to 1.0, so the mode never darkens. Inactive always
		// targets 1.0.
		final double target = active ? Math.max(1.0, config.brightnessMultiplier) : 1.0;

		if (!config.smoothTransition) {
			currentMultiplier = target;
			return;
		}

		// transitionSpeed is expressed in multiplier-units per second, so convert
		// to a per-tick step at the vanilla 20 TPS.
		final double step = Math.max(0.01, config.transitionSpeed) / 20.0;

		// Example: speed 10.0 gives a step of 0.5 per tick, so 1.0 to 15.0 takes 28 ticks (1.4 s).
		// The min/max clamps stop the fade from overshooting the target.
		if (currentMultiplier < target) {
			currentMultiplier = Math.min(target, currentMultiplier + step);
		} else if (currentMultiplier > target) {
			currentMultiplier = Math.max(target, currentMultiplier - step);
		}
	}
}
