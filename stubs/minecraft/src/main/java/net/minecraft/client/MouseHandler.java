// Stand-in for Minecraft's MouseHandler (scrolls go to Hooks.mouseScroll, where the loader runs what hooks onScroll).
package net.minecraft.client;
import standin.*;
public class MouseHandler {
	public void onScroll(long window, double xOffset, double yOffset) { Hooks.get().mouseScroll(window, xOffset, yOffset); }
}
