// Stand-in for the game's key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {

	/** Every registered mapping, as the controls menu lists them. */
	public static final List<KeyMapping> ALL = new ArrayList<>();

	private final String name;
	private int key;
	private int clickCount;

	/**
	 * This stub drops the type and category; the game's mapping keeps its category.
	 */
	public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setKey(int key) {
		this.key = key;
	}

	/** Counts a press on every mapping bound to the key. */
	public static void click(int key) {
		ALL.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++);
	}

	/** True once for each press since the last call. */
	public boolean consumeClick() {
		if (clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}

	/** The bound key's name. */
	public Component getTranslatedKeyMessage() {
		return Component.literal(key < 0 ? "Not bound" : String.valueOf((char) key));
	}

	public record Category(Identifier id) {

		public static Category register(Identifier id) {
			return new Category(id);
		}
	}
}
