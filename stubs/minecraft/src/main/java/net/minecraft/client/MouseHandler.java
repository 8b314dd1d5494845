// Stand-in for Minecraft's MouseHandler (scrolls reach the loader hook; Fabric's mixin is followed through Hooks.mouseScroll).
package net.minecraft.client;

import standin.Hooks;

public class MouseHandler {
    public void onScroll(long window, double xOffset, double yOffset) {
        if (Hooks.get().mouseScroll(window, xOffset, yOffset)) return;
        // vanilla would change the hotbar slot; the headless client has no use for it
    }
}
