// Stand-in for Fabric API's HudElementRegistry and HudElement.
package net.fabricmc.fabric.api.client.rendering.v1.hud;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
public interface HudElementRegistry {
	List<HudElement> ELEMENTS = new ArrayList<>();
	interface HudElement { void render(GuiGraphics graphics, DeltaTracker deltaTracker); }
	/**
	 * Drops id; Fabric keys elements by it.
	 */
	static void addLast(Identifier id, HudElement element) { ELEMENTS.add(element); }
}
