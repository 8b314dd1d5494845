// Stand-in for Fabric API's ClientPlayNetworking, on the host's in-process transport (standin.Network).
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import standin.Network;
import standin.fabric.FabricHooks;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}
    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    public record Context() {}
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { Network.receiver(false, type, (payload, player) -> handler.receive(payload, new Context())); }
    public static void send(CustomPacketPayload payload) { Network.toServer(FabricHooks.localServerPlayer(), payload); }
}
