// Stand-in for Mojang's Window (no real window: a fixed handle and size).
package com.mojang.blaze3d.platform;

public class Window {
    public long handle() { return 1L; }
    public int getGuiScaledWidth() { return 427; }
    public int getGuiScaledHeight() { return 240; }
}
