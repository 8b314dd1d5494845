package com.drarovo.mostlight.fabric.mixin;

import io.netty.channel.Channel;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerCommonPacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/// Access to the netty channel of a connection.
@Mixin(Connection.class)
public interface ConnectionAccessor {
/// The netty channel of a connection.
@Accessor("channel")
Channel mostlight$channel();
/// The connection of a server packet listener.
@Mixin(ServerCommonPacketListenerImpl.class)
interface Listener {
/**
 * The listener is cast to this accessor to reach its connection, whose channel the outer accessor
 * then reads.
 */
@Accessor("connection")
Connection mostlight$connection();
}
}
