// Stand-in for Fabric API's ClientPlayNetworking, on the host's in-process transport (standin.Network).
package net.fabricmc.fabric.api.client.networking.v1;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import standin.*;
public interface ClientPlayNetworking {
	interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
	record Context() {}
	static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { Network.receiver(false, type, (payload, player) -> handler.receive(payload, new Context())); }
	/**
	 * Reaches only the integrated server's player in-process; Fabric sends over the real
	 * connection.
	 */
	static void send(CustomPacketPayload payload) { Minecraft mc = Minecraft.getInstance(); Network.toServer(mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID()), payload); }
}
