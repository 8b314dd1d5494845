// Stand-in for Minecraft's ServerCommonPacketListenerImpl: a player's connection on the server side.
package net.minecraft.server.network;
import net.minecraft.network.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.*;
public abstract class ServerCommonPacketListenerImpl implements net.minecraft.network.PacketListener {
	protected final Connection connection;
	/**
	 * The server argument is dropped; Minecraft's listener keeps it in a field.
	 */
	protected ServerCommonPacketListenerImpl(MinecraftServer server, Connection connection) { this.connection = connection; }
	public Connection getConnection() { return connection; }
	public void send(Packet<?> packet) { connection.send(packet); }
	public boolean hasChannel(CustomPacketPayload.Type<?> type) { return standin.Network.knows(false, type); }
}
