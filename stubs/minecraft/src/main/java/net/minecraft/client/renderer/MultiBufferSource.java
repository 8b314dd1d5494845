// Stand-in for Minecraft's MultiBufferSource (the buffer source records vertices; nothing is drawn).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.rendertype.RenderType;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    record Vertex(RenderType type, Vector3f pos, int color) {}

    class BufferSource implements MultiBufferSource {
        private final List<Vertex> vertices = new ArrayList<>();

        public List<Vertex> vertices() { return vertices; }
        public void clear() { vertices.clear(); }
        @Override public VertexConsumer getBuffer(RenderType type) {
            return new VertexConsumer() {
                @Override public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) { vertices.add(new Vertex(type, pose.pose().transformPosition(new Vector3f(x, y, z)), -1)); return this; }
                @Override public VertexConsumer setColor(int argb) { // colours the last vertex
                    if (!vertices.isEmpty()) vertices.set(vertices.size() - 1, new Vertex(type, vertices.getLast().pos(), argb));
                    return this;
                }
                @Override public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }
                @Override public VertexConsumer setLineWidth(float width) { return this; }
            };
        }
    }
}
