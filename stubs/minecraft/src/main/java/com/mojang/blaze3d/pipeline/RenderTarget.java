// Stand-in for Mojang's RenderTarget (a framebuffer; here only its size).
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public final int width = 854, height = 480;
}
