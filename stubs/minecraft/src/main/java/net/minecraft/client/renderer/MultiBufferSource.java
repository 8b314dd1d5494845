// Stand-in for Minecraft's MultiBufferSource (records vertex positions).
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.rendertype.*;
import org.joml.*;
public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);
	/**
	 * All render types share this consumer, which keeps posed positions and drops colors and
	 * normals.
	 */
	class BufferSource implements MultiBufferSource, VertexConsumer {
		private final List<Vector3f> vertices = new ArrayList<>();
		public List<Vector3f> vertices() { return vertices; }
		public VertexConsumer getBuffer(RenderType type) { return this; }
		public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) { vertices.add(pose.pose().transformPosition(new Vector3f(x, y, z))); return this; }
		public VertexConsumer setColor(int argb) { return this; }
		public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }
	}
}
