// Stand-in for Fabric Loader's launcher: boots Mixin, reads each fabric.mod.json and starts the stand-in game.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {

	/** Packages the game's class loader leaves to the application class loader. */
	private static final List<String> SHARED = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.",
			"org.spongepowered.", "org.objectweb.", "com.google.", "org.slf4j.", GameMixinService.class.getName());

	/** Mod Menu entry points, kept for the game's {@code mods} command. */
	public static final List<ModMenuApi> MOD_MENUS = new ArrayList<>();

	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		MixinBootstrap.init();
		final Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);

		final List<JsonObject> mods = new ArrayList<>();
		for (final URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				final JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
				// Each mixins entry is read as a plain config-name string, and the array must be
				// present. Fabric Loader also accepts objects that name a config and an
				// environment, and treats a missing array as none.
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
				mods.add(mod);
			}
		}

		final ClassLoader game = new GameClassLoader(GameMixinService.transformerFactory.createTransformer());
		Thread.currentThread().setContextClassLoader(game);
		game.loadClass(Launcher.class.getName()).getMethod("launch", List.class).invoke(null, mods);
	}

	/** Runs in the game's class loader: loads each mod's language, runs its entry points, then the game. */
	public static void launch(List<JsonObject> mods) throws Exception {
		for (final JsonObject mod : mods) {
			final String lang = "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
			try (InputStream in = Launcher.class.getResourceAsStream(lang)) {
				if (in != null) {
					JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
							.forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
				}
			}
			final JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			// Only the client and modmenu arrays are read, both are required, and each name must
			// be a class with a public no-argument constructor. Fabric Loader also runs main entry
			// points first and accepts field and method references.
			for (final JsonElement name : entrypoints.getAsJsonArray("client")) {
				((ClientModInitializer) create(name)).onInitializeClient();
			}
			for (final JsonElement name : entrypoints.getAsJsonArray("modmenu")) {
				MOD_MENUS.add((ModMenuApi) create(name));
			}
		}
		Minecraft.getInstance().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	private static Object create(JsonElement className) throws ReflectiveOperationException {
		return Class.forName(className.getAsString()).getConstructor().newInstance();
	}

	/** Defines the game's and the mods' classes itself, child-first, passing each through Mixin. */
	private static final class GameClassLoader extends ClassLoader {

		private final IMixinTransformer transformer;

		GameClassLoader(IMixinTransformer transformer) {
			super(Launcher.class.getClassLoader());
			this.transformer = transformer;
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				final Class<?> loaded = findLoadedClass(name);
				if (loaded != null || SHARED.stream().anyMatch(name::startsWith)) {
					return loaded != null ? loaded : super.loadClass(name, resolve);
				}
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					if (in == null) {
						throw new ClassNotFoundException(name);
					}
					final byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}
}
