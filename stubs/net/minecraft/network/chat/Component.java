// Stand-in for the game's text component.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Component {

	/** Translations, filled by the loader from each mod's language file. */
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	private final String key;
	private final Object[] args;

	private Component(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	/** Text shown as it is; a null args marks it. */
	public static Component literal(String text) {
		return new Component(text, null);
	}

	public static Component empty() {
		return literal("");
	}

	/** The text, with a translation key resolved; a key with no entry stays as it is. */
	public String getString() {
		if (args == null) {
			return key;
		}
		// Uses String.format; the game accepts only %s, %n$s and %%.
		return String.format(LANGUAGE.getOrDefault(key, key), Arrays.stream(args)
				.map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
	}
}
