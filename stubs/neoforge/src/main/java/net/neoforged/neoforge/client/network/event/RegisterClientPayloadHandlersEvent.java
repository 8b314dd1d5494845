// Stand-in for NeoForge's RegisterClientPayloadHandlersEvent (mod bus): attaches client handlers to clientbound payloads.
package net.neoforged.neoforge.client.network.event;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.network.handling.*;
import standin.*;
public class RegisterClientPayloadHandlersEvent extends Event implements IModBusEvent {
	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) { Network.receiver(false, type, (payload, player) -> handler.handle(payload, () -> player)); }
}
