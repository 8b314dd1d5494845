// Stand-in for Minecraft's ServerCommonPacketListenerImpl: a player's connection on the server side.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;

public abstract class ServerCommonPacketListenerImpl implements net.minecraft.network.PacketListener {
    protected final Connection connection;

    protected ServerCommonPacketListenerImpl(MinecraftServer server, Connection connection) { this.connection = connection; }

    public Connection getConnection() { return connection; }
    public void send(Packet<?> packet) { connection.send(packet); }
    // NeoForge adds this: whether the other side has a receiver for the payload's channel
    public boolean hasChannel(CustomPacketPayload.Type<?> type) { return standin.Network.knows(false, type); }
}
