// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;
import org.joml.*;
public class PoseStack {
	private Pose last = new Pose(new Matrix4f(), null);
	public void pushPose() { last = new Pose(new Matrix4f(last.pose), last); }
	public void popPose() { last = last.below; }
	public Pose last() { return last; }
	public void translate(double x, double y, double z) { last.pose.translate((float) x, (float) y, (float) z); }
	/**
	 * Holds no normal matrix, unlike Minecraft's Pose.
	 */
	public record Pose(Matrix4f pose, Pose below) {}
}
