// Stand-in for Mojang's RenderTarget.
package com.mojang.blaze3d.pipeline;
public class RenderTarget {
	/**
	 * Fixed size here; Minecraft's RenderTarget fields follow its resized framebuffer.
	 */
	public final int width = 854, height = 480;
}
