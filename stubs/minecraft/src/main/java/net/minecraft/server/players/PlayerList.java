// Stand-in for Minecraft's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.server.level.ServerPlayer;
import org.jetbrains.annotations.Nullable;
import standin.Hooks;

public class PlayerList {
    private final List<ServerPlayer> players = new CopyOnWriteArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }
    public @Nullable ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }

    // the player enters its level, then gets the data-pack sync (workbench recipes)
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.level().addFreshEntity(player);
        Hooks.get().dataPackSync(player, true);
    }

    public void remove(ServerPlayer player) { players.remove(player); player.discard(); }

    // a menu that is no longer valid (block gone, player away) is closed, as each server tick does
    public void tick() { for (ServerPlayer p : players) if (p.containerMenu != p.inventoryMenu && !p.containerMenu.stillValid(p)) p.closeContainer(); }
}
