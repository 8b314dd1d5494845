// Stand-in for NeoForge's PacketDistributor, on the host's in-process transport (standin.Network).
package net.neoforged.neoforge.network;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import standin.*;
public final class PacketDistributor {
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { Network.toClient(player, payload); }
	/**
	 * Only reaches an integrated singleplayer server, while NeoForge sends over the client's
	 * connection to any server.
	 */
	public static void sendToServer(CustomPacketPayload payload) { Minecraft mc = Minecraft.getInstance(); Network.toServer(mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID()), payload); }
}
