/*
 * Mixes three methods into TransformationMatrix that forward to the Forge extension interface: two
 * conversions between block corner and block center, and composition with another matrix. Each one
 * casts this through Object to IForgeTransformationMatrix, so the call runs on the same matrix
 * instance.
 */
package com.drarovo.mostlight.forge.mixin;

import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraftforge.client.extensions.IForgeTransformationMatrix;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Adds the vanilla-named transformation helpers to {@code TransformationMatrix}, delegating to the
 * matching {@link IForgeTransformationMatrix} methods.
 */
@Mixin(TransformationMatrix.class)
public abstract class TransformationDevMixin {

    public TransformationMatrix func_227987_b_() {
        return ((IForgeTransformationMatrix) (Object) this).blockCenterToCorner();
    }

    public TransformationMatrix func_227988_c_() {
        return ((IForgeTransformationMatrix) (Object) this).blockCornerToCenter();
    }

    public TransformationMatrix func_227985_a_(TransformationMatrix other) {
        return ((IForgeTransformationMatrix) (Object) this).compose(other);
    }
}
