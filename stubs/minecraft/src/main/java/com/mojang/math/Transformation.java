// Stand-in for Mojang's Transformation (translation and a left rotation).
package com.mojang.math;
import org.joml.*;
public final class Transformation {
	private final Matrix4f matrix;
	/**
	 * Scale and rightRotation are ignored here; Minecraft multiplies both into the matrix.
	 */
	public Transformation(Vector3f translation, Quaternionf leftRotation, Vector3f scale, Quaternionf rightRotation) { matrix = new Matrix4f().translation(translation); if (leftRotation != null) matrix.rotate(leftRotation); }
	public Matrix4f getMatrix() { return new Matrix4f(matrix); }
}
