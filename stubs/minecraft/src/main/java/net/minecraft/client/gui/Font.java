// Stand-in for Minecraft's Font (nothing is drawn, nothing measured).
package net.minecraft.client.gui;

public class Font {
}
