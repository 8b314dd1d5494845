// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection and open menu.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.OptionalInt;
import java.util.Set;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); }

    public ServerLevel level() { return (ServerLevel) super.level(); }

    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        if (connection != null) connection.send(new ClientboundOpenScreenPacket(containerCounter, containerMenu.getType(), provider.getDisplayName()));
        return OptionalInt.of(containerCounter);
    }

    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relative, float yaw, float pitch, boolean resetCamera) {
        if (level != level()) return false;
        teleportTo(x, y, z);
        setYRot(yaw);
        setXRot(pitch);
        return true;
    }
}
