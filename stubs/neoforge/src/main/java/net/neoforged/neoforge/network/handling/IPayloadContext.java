// Stand-in for NeoForge's IPayloadContext: in the in-process transport the player is the server-side player in both directions.
package net.neoforged.neoforge.network.handling;

import net.minecraft.server.level.ServerPlayer;

public interface IPayloadContext {
    ServerPlayer player();
    // Payloads arrive on the main thread here, so the work runs at once.
    default void enqueueWork(Runnable task) { task.run(); }
}
