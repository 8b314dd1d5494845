// Stand-in for Minecraft's CameraRenderState.
package net.minecraft.client.renderer.state;
import net.minecraft.world.phys.*;
public class CameraRenderState {
	public Vec3 pos;
}
