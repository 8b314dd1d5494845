// Stand-in for Minecraft's Overlay (the loading overlay; the headless client never shows one).
package net.minecraft.client.gui.screens;

public abstract class Overlay {}
