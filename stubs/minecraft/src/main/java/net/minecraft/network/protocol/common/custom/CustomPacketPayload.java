// Stand-in for Minecraft's CustomPacketPayload (a mod's packet, with its type id).
package net.minecraft.network.protocol.common.custom;
import net.minecraft.resources.*;
public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();
	record Type<T extends CustomPacketPayload>(Identifier id) {}
}
