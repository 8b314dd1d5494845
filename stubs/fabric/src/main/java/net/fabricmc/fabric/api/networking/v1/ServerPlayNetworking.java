// Stand-in for Fabric API's ServerPlayNetworking, on the host's in-process transport (standin.Network).
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import standin.Network;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}
    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    public record Context(ServerPlayer player) {}
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { Network.receiver(true, type, (payload, player) -> handler.receive(payload, new Context(player))); }
    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return Network.knows(false, type); }
    public static void send(ServerPlayer player, CustomPacketPayload payload) { Network.toClient(player, payload); }
}
