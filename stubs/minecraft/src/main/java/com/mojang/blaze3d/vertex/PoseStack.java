// Stand-in for Mojang's PoseStack (a stack of transform matrices).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose(new Matrix4f(), new Matrix3f())); }
    public void pushPose() { Pose p = last(); stack.push(new Pose(new Matrix4f(p.pose()), new Matrix3f(p.normal()))); }
    public void popPose() { stack.pop(); }
    public Pose last() { return stack.peek(); }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }

    public record Pose(Matrix4f pose, Matrix3f normal) {}
}
