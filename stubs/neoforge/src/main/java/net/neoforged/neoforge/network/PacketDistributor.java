// Stand-in for NeoForge's PacketDistributor, on the host's in-process transport (standin.Network).
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import standin.Network;

public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { Network.toClient(player, payload); }
    // The sender is the local player's counterpart on the integrated server.
    public static void sendToServer(CustomPacketPayload payload) { Minecraft mc = Minecraft.getInstance(); Network.toServer(mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID()), payload); }
}
