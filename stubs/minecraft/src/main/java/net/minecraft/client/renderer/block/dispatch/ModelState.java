// Stand-in for Minecraft's ModelState (the transform a model is baked with).
package net.minecraft.client.renderer.block.dispatch;

import com.mojang.math.Transformation;

public interface ModelState {
    ModelState IDENTITY = new ModelState() {};

    default Transformation transformation() { return Transformation.identity(); }
}
