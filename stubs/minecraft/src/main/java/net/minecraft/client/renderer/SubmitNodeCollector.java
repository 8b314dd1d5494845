// Stand-in for Minecraft's SubmitNodeCollector (keeps the last frame's submits).
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.resources.model.geometry.*;
import org.joml.*;
public class SubmitNodeCollector {
	private final List<Submitted> submitted = new ArrayList<>();
	public void submitQuad(PoseStack.Pose pose, BakedQuad quad) { submitted.add(new Submitted(new Matrix4f(pose.pose()), quad)); }
	public List<Submitted> submitted() { return submitted; }
	public record Submitted(Matrix4f pose, BakedQuad quad) {}
}
