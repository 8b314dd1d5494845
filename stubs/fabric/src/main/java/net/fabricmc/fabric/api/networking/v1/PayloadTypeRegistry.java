// Stand-in for Fabric API's PayloadTypeRegistry, on the host's in-process transport (standin.Network).
package net.fabricmc.fabric.api.networking.v1;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import standin.*;
public record PayloadTypeRegistry(boolean toServer) {
	public static PayloadTypeRegistry serverboundPlay() { return new PayloadTypeRegistry(true); }
	public static PayloadTypeRegistry clientboundPlay() { return new PayloadTypeRegistry(false); }
	/**
	 * Returns nothing in this stub; Fabric API's register returns the registered TypeAndCodec.
	 */
	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { Network.register(toServer, type, codec); }
}
