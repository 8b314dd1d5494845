// Stand-in for Minecraft's ModelState.
package net.minecraft.client.renderer.block.dispatch;
import com.mojang.math.*;
public interface ModelState {
	default Transformation transformation() { return new Transformation(new org.joml.Vector3f(), null, null, null); }
}
