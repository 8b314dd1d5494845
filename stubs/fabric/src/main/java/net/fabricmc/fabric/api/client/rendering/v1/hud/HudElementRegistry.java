// Stand-in for Fabric API's HudElementRegistry and HudElement.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private HudElementRegistry() {}
    public static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();
    public interface HudElement { void render(GuiGraphics graphics, DeltaTracker deltaTracker); }
    public static void addLast(Identifier id, HudElement element) {
        if (ELEMENTS.putIfAbsent(id, element) != null) throw new IllegalArgumentException("HUD element " + id + " already registered");
    }
}
