// Stand-in for NeoForge's RegisterClientPayloadHandlersEvent (mod bus): attaches client handlers to clientbound payloads.
package net.neoforged.neoforge.client.network.event;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import standin.Network;

public class RegisterClientPayloadHandlersEvent extends Event implements IModBusEvent {
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) { Network.receiver(false, type, (payload, player) -> handler.handle(payload, () -> player)); }
}
