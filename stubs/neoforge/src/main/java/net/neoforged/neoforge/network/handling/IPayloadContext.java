// Stand-in for NeoForge's IPayloadContext: in the in-process transport the player is the server-side player in both directions.
package net.neoforged.neoforge.network.handling;
import net.minecraft.server.level.*;
public interface IPayloadContext {
	ServerPlayer player();
	/**
	 * Runs the task at once and returns nothing, whereas NeoForge queues it on the main thread and
	 * returns a future.
	 */
	default void enqueueWork(Runnable task) { task.run(); }
}
