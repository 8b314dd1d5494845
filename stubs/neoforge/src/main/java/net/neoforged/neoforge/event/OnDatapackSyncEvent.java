// Stand-in for NeoForge's OnDatapackSyncEvent (game bus): fired for the player who joined or on a reload.
package net.neoforged.neoforge.event;
import java.util.stream.*;
import net.minecraft.server.level.*;
import net.neoforged.bus.api.*;
public class OnDatapackSyncEvent extends Event {
	private final ServerPlayer player;
	public OnDatapackSyncEvent(ServerPlayer player) { this.player = player; }
	/**
	 * Always a stream of the one player given, while NeoForge streams every online player when the
	 * sync is for a reload with no player.
	 */
	public Stream<ServerPlayer> getRelevantPlayers() { return Stream.of(player); }
}
