// Stand-in for Fabric API's ServerPlayNetworking, on the host's in-process transport (standin.Network).
package net.fabricmc.fabric.api.networking.v1;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import standin.*;
public interface ServerPlayNetworking {
	interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
	record Context(ServerPlayer player) {}
	static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { Network.receiver(true, type, (payload, player) -> handler.receive(payload, new Context(player))); }
	/**
	 * The player argument is ignored here; Fabric API checks the channels that player's connection
	 * accepts.
	 */
	static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) { return Network.knows(false, type); }
	static void send(ServerPlayer player, CustomPacketPayload payload) { Network.toClient(player, payload); }
}
