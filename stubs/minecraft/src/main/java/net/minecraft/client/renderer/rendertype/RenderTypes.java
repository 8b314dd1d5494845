// Stand-in for Minecraft's RenderTypes.
package net.minecraft.client.renderer.rendertype;
public final class RenderTypes {
	public static RenderType lines() { return new RenderType("lines"); }
}
