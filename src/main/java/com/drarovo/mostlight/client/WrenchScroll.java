package com.drarovo.mostlight.client;

import com.drarovo.mostlight.item.DesignerWrenchItem;
import com.drarovo.mostlight.network.WrenchScrollPayload;

import net.minecraft.client.Minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Turns a mouse-wheel scroll, made while sneaking with the designer wrench in
 * the main hand and no screen open, into a payload for the server.
 */
public final class WrenchScroll {
    private WrenchScroll() {}

    /** @return the packet to send, or null when scrolling should not be
     * intercepted (not sneaking, no wrench, a screen is open, no real scroll). */
    @Nullable
    public static WrenchScrollPayload onScroll(double deltaY) {
        Minecraft mc = Minecraft.getInstance();
        // Any failed condition returns null, so the wheel keeps its normal use. A zero delta has
        // no direction to step in.
        if (mc.player == null || mc.screen != null || !mc.player.isShiftKeyDown()
                || !(mc.player.getMainHandItem().getItem() instanceof DesignerWrenchItem)
                || deltaY == 0) {
            return null;
        }
        // Scrolling up steps by -1, down by +1.
        return new WrenchScrollPayload(deltaY > 0 ? -1 : 1);
    }
}
