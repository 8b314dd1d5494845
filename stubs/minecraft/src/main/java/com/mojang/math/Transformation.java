// Stand-in for Mojang's Transformation (the project only translates).
package com.mojang.math;
import org.joml.*;
public final class Transformation {
	private final Matrix4f matrix;
	public Transformation(Vector3f translation, Quaternionf leftRotation, Vector3f scale, Quaternionf rightRotation) { matrix = new Matrix4f().translation(translation); }
	public Matrix4f getMatrix() { return new Matrix4f(matrix); }
}
