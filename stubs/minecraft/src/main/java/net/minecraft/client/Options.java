// Stand-in for Minecraft's Options (only the flags the mod sets).
package net.minecraft.client;

public class Options {
    public boolean pauseOnLostFocus = true;
    public boolean onboardAccessibility = true;
    public boolean hideGui;
}
