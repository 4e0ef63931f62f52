// Stand-in for Mod Menu's entry point type.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {

	ConfigScreenFactory<?> getModConfigScreenFactory();
}
