// Stand-in for Fabric API's client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public final class ClientTickEvents {

	/** Called by the game at the end of each client tick. */
	public static final Event END_CLIENT_TICK = new Event();

	private ClientTickEvents() {
	}

	public interface EndTick {

		void onEndTick(Minecraft client);
	}

	public static final class Event {

		private final List<EndTick> listeners = new ArrayList<>();

		public void register(EndTick listener) {
			listeners.add(listener);
		}

		public void invoke(Minecraft client) {
			listeners.forEach(listener -> listener.onEndTick(client));
		}
	}
}
