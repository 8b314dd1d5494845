// Stand-in for NeoForge's InputEvent (game bus).
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.*;
public abstract class InputEvent extends Event {
	/**
	 * Only the vertical delta is carried, while NeoForge's event also gives the horizontal delta,
	 * the mouse position and the button states.
	 */
	public static class MouseScrollingEvent extends InputEvent implements ICancellableEvent {
		private final double scrollDeltaY;
		public MouseScrollingEvent(double scrollDeltaY) { this.scrollDeltaY = scrollDeltaY; }
		public double getScrollDeltaY() { return scrollDeltaY; }
	}
}
