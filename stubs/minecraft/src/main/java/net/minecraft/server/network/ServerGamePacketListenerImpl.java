// Stand-in for Minecraft's ServerGamePacketListenerImpl: what the server does with a player's packets.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ServerboundContainerButtonClickPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl extends ServerCommonPacketListenerImpl {
    public final ServerPlayer player;

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) { super(server, connection); this.player = player; player.connection = this; }

    // the container-button click: only for the menu the player has open, and only while it is still valid
    public void handleContainerButtonClick(ServerboundContainerButtonClickPacket packet) {
        if (player.containerMenu.containerId == packet.containerId() && player.containerMenu.stillValid(player)) player.containerMenu.clickMenuButton(player, packet.buttonId());
    }
}
