package com.altelix.fulbright.compat.modmenu;

import com.altelix.fulbright.gui.FulbrightConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu integration.
 *
 * <p>Supplies Fulbright's settings screen as the mod's config screen.</p>
 */
public class FulbrightModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// Mod Menu supplies its current screen as the parent, so Done or closing returns to the
		// mod list.
		return FulbrightConfigScreen::new;
	}
}
