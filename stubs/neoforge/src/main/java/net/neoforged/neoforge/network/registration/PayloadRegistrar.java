// Stand-in for NeoForge's PayloadRegistrar, on the host's in-process transport (standin.Network).
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import standin.Network;

public final class PayloadRegistrar {
    public PayloadRegistrar optional() { return this; }
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        Network.register(true, type, codec);
        Network.receiver(true, type, (payload, player) -> handler.handle(payload, () -> player));
        return this;
    }
    // The client's handler comes later, through RegisterClientPayloadHandlersEvent.
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        Network.register(false, type, codec);
        return this;
    }
}
