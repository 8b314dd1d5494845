// Stand-in for NeoForge's NeoForge: the game event bus (the served net.neoforged:bus).
package net.neoforged.neoforge.common;
import net.neoforged.bus.api.*;
public final class NeoForge {
	private NeoForge() {}
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
