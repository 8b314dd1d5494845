// Stand-in for Fabric API's HudElementRegistry and HudElement.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.Identifier;

public interface HudElementRegistry {
    List<HudElement> ELEMENTS = new ArrayList<>();
    interface HudElement { void render(GuiGraphics graphics, DeltaTracker deltaTracker); }
    static void addLast(Identifier id, HudElement element) { ELEMENTS.add(element); }
}
