// Stand-in for Mojang's Transformation (an affine transform of model positions, in block units).
package com.mojang.math;

import org.jetbrains.annotations.Nullable;
import org.joml.*;

public final class Transformation {
    private static final Transformation IDENTITY = new Transformation(new Matrix4f());
    private final Matrix4f matrix;

    public Transformation(Matrix4f matrix) { this.matrix = new Matrix4f(matrix); }
    public Transformation(@Nullable Vector3f translation, @Nullable Quaternionf leftRotation, @Nullable Vector3f scale, @Nullable Quaternionf rightRotation) {
        matrix = new Matrix4f();
        if (translation != null) matrix.translate(translation);
        if (leftRotation != null) matrix.rotate(leftRotation);
        if (scale != null) matrix.scale(scale);
        if (rightRotation != null) matrix.rotate(rightRotation);
    }
    public static Transformation identity() { return IDENTITY; }
    public Matrix4f getMatrix() { return new Matrix4f(matrix); }
}
