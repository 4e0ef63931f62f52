package com.altelix.fulbright;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common holder for Fulbright's shared identifiers.
 *
 * <p>Declares the mod id and the shared logger.</p>
 */
public final class Fulbright {

	/**
	 * Used as the namespace of the keybind category identifier.
	 */
	public static final String MOD_ID = "fulbright";

	/**
	 * The logger name is capitalised and differs from MOD_ID, so log lines show "Fulbright".
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger("Fulbright");

	private Fulbright() {
		// Utility class, never instantiated.
	}
}
