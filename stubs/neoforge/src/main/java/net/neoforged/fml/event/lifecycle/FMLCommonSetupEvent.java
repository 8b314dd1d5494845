// Stand-in for FML's FMLCommonSetupEvent: posted on the main thread, so enqueued work runs at once.
package net.neoforged.fml.event.lifecycle;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class FMLCommonSetupEvent extends Event implements IModBusEvent {
	/**
	 * Runs the task at once and returns nothing, while FML queues it for the main thread and
	 * returns a CompletableFuture.
	 */
	public void enqueueWork(Runnable task) { task.run(); }
}
