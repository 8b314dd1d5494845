// Stand-in for Minecraft's ClientPacketListener (applies the server's packets to the client level and screens).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft minecraft;
    private final ClientLevel level;
    private final Connection connection;

    public ClientPacketListener(Minecraft minecraft, ClientLevel level, Connection connection) { this.minecraft = minecraft; this.level = level; this.connection = connection; }
    public Connection getConnection() { return connection; }

    @Override public void handleBlockUpdate(ClientboundBlockUpdatePacket packet) { level.setBlock(packet.getPos(), packet.getBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE); }
    @Override public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity be = level.getBlockEntity(packet.getPos());
        if (be != null && be.getType() == packet.getType()) be.onDataPacket(connection, packet);
    }
    @Override public void handleOpenScreen(ClientboundOpenScreenPacket packet) { MenuScreens.create(packet.type(), minecraft, packet.containerId(), packet.title()); }
}
