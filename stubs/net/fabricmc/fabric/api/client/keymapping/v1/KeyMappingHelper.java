// Stand-in for Fabric API's key mapping registry.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {

	private KeyMappingHelper() {
	}

	/** Adds the mapping to the game's key list and returns it. */
	public static KeyMapping registerKeyMapping(KeyMapping mapping) {
		KeyMapping.ALL.add(mapping);
		return mapping;
	}
}
