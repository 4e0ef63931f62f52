package com.altelix.fulbright;

import com.mojang.blaze3d.platform.InputConstants;
import com.altelix.fulbright.config.FulbrightConfig;
import com.altelix.fulbright.gui.FulbrightConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

/**
 * Client entry point for Fulbright.
 *
 * <p>Keybindings are registered through {@link KeyMappingHelper} (Fabric API)
 * under a custom namespaced {@link KeyMapping.Category}, {@code fulbright:main}.</p>
 */
public class FulbrightClient implements ClientModInitializer {

	/** Custom keybind category shown as its own section in the controls menu. */
	public static final KeyMapping.Category CATEGORY =
			KeyMapping.Category.register(Identifier.fromNamespaceAndPath(Fulbright.MOD_ID, "main"));

	/** Toggle the night-vision effect. Bound to G by default. */
	public static KeyMapping toggleKey;

	/** Open the Fulbright settings screen. Unbound by default. */
	public static KeyMapping settingsKey;

	@Override
	public void onInitializeClient() {
		// The config screen reads toggleKey for its key hint, so this must be registered before
		// that screen can render.
		toggleKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.fulbright.toggle_night_vision",
				InputConstants.Type.KEYBOARD,
				GLFW.GLFW_KEY_G,
				CATEGORY));

		// UNKNOWN means "not bound".
		settingsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.fulbright.open_settings",
				InputConstants.Type.KEYBOARD,
				InputConstants.UNKNOWN.getValue(),
				CATEGORY));

		// Apply the launch preference once, before any input can be processed.
		FulbrightState.setActive(FulbrightConfig.get().enabledOnLaunch);

		// Runs once per client tick. Key presses are drained first and the fade advances last, so
		// a toggle's new target takes effect in that same tick.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// consumeClick() returns each press exactly once, so holding G does
			// not strobe the effect on and off.
			while (toggleKey.consumeClick()) {
				FulbrightState.toggle();

				// client.player is null while no world is loaded. The toggle still applies and
				// only the chat message is skipped.
				if (FulbrightConfig.get().showToggleMessage && client.player != null) {
					final boolean on = FulbrightState.isActive();
					client.player.sendSystemMessage(Component.translatable(
							on ? "message.fulbright.enabled" : "message.fulbright.disabled"));
				}
			}

			while (settingsKey.consumeClick()) {
				// A null parent means closing this screen returns straight to the game.
				client.gui.setScreen(new FulbrightConfigScreen(null));
			}

			// Called every tick even without a key press, so a fade keeps moving toward its
			// target.
			FulbrightState.tick();
		});

		Fulbright.LOGGER.info("Fulbright initialized - press G to toggle night vision.");
	}
}
