// Stand-in for Minecraft's PlayerList: the players on the server.
package net.minecraft.server.players;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.server.level.*;
import org.jetbrains.annotations.*;
import standin.*;
public class PlayerList {
	private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();
	public List<ServerPlayer> getPlayers() { return players; }
	public @Nullable ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }
	public void placeNewPlayer(ServerPlayer player) {
		players.add(player);
		player.level().addFreshEntity(player);
		Hooks.get().dataPackSync(player, true);
	}
	public void remove(ServerPlayer player) { players.remove(player); player.discard(); }
	/**
	 * Menus are checked here; Minecraft does it in each player's own tick.
	 */
	public void tick() { for (ServerPlayer p : players) if (p.containerMenu != p.inventoryMenu && !p.containerMenu.stillValid(p)) p.closeContainer(); }
}
