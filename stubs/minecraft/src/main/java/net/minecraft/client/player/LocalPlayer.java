// Stand-in for Minecraft's LocalPlayer (the client's player; position and inventory follow its server player).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    public final ClientPacketListener connection;

    public LocalPlayer(ClientLevel level, GameProfile profile, ClientPacketListener connection) { super(level, profile); this.connection = connection; }

    // what the server tells a real client: where the player is and what it holds
    public void syncFrom(ServerPlayer server) {
        setPos(server.getX(), server.getY(), server.getZ());
        setYRot(server.getYRot());
        setXRot(server.getXRot());
        for (int i = 0; i < server.getInventory().getContainerSize(); i++) getInventory().setItem(i, server.getInventory().getItem(i).copy());
        getInventory().setSelectedSlot(server.getInventory().getSelectedSlot());
    }
}
