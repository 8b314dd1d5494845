// Stand-in for NeoForge's PacketDistributor, on the host's in-process transport (standin.Network).
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import standin.Network;
import standin.neoforge.NeoForgeHooks;

public final class PacketDistributor {
    private PacketDistributor() {}
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { Network.toClient(player, payload); }
    public static void sendToServer(CustomPacketPayload payload) { Network.toServer(NeoForgeHooks.localServerPlayer(), payload); }
}
