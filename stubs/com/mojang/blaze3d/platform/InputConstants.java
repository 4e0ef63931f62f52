// Stand-in for the game's input constants.
package com.mojang.blaze3d.platform;

public final class InputConstants {

	/** No key: a mapping bound to it is unbound. */
	public static final Key UNKNOWN = new Key(-1);

	private InputConstants() {
	}

	public enum Type {
		KEYBOARD
	}

	public record Key(int getValue) {
	}
}
