// Stand-in for NeoForge's RenderGuiEvent (game bus).
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.*;
import net.neoforged.bus.api.*;
public abstract class RenderGuiEvent extends Event {
	/**
	 * Unlike NeoForge's event, this stub offers no getPartialTick().
	 */
	public static class Post extends RenderGuiEvent {
		private final GuiGraphics guiGraphics;
		public Post(GuiGraphics guiGraphics) { this.guiGraphics = guiGraphics; }
		public GuiGraphics getGuiGraphics() { return guiGraphics; }
	}
}
