// Stand-in for NeoForge's PayloadRegistrar, on the host's in-process transport (standin.Network).
package net.neoforged.neoforge.network.registration;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.handling.*;
import standin.*;
public final class PayloadRegistrar {
	/**
	 * The optional flag is ignored and this same registrar is returned, whereas NeoForge returns a
	 * new registrar marked optional.
	 */
	public PayloadRegistrar optional() { return this; }
	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		Network.register(true, type, codec);
		Network.receiver(true, type, (payload, player) -> handler.handle(payload, () -> player));
		return this;
	}
	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		Network.register(false, type, codec);
		return this;
	}
}
