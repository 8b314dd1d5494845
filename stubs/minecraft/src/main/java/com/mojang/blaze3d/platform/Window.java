// Stand-in for Mojang's Window.
package com.mojang.blaze3d.platform;
public class Window {
	/**
	 * Always 1 here; Minecraft returns the GLFW window pointer.
	 */
	public long handle() { return 1L; }
}
