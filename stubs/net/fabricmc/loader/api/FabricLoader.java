// Stand-in for Fabric Loader's API: the game folder's config directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {

	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** The {@code config} folder of the game's working directory. */
	public Path getConfigDir() {
		return Path.of("config").toAbsolutePath();
	}
}
