// Stand-in for Fabric API's QuadEmitter: the quad a model is emitting; the stand-in renderer keeps what is emitted.
package net.fabricmc.fabric.api.client.renderer.v1.mesh;
import java.util.*;
import net.fabricmc.fabric.api.util.*;
import net.minecraft.client.resources.model.geometry.*;
/**
 * Only a baked quad and AO flag here; Fabric's emitter is a mutable quad view whose vertices
 * transforms can edit.
 */
public class QuadEmitter {
	public record Emitted(BakedQuad quad, TriState ambientOcclusion) {}
	public interface QuadTransform { boolean transform(QuadEmitter quad); }
	private final List<Emitted> emitted = new ArrayList<>();
	private final Deque<QuadTransform> transforms = new ArrayDeque<>();
	private BakedQuad quad;
	private TriState ambientOcclusion;
	public List<Emitted> emitted() { return emitted; }
	public void pushTransform(QuadTransform transform) { transforms.push(transform); }
	public void popTransform() { transforms.pop(); }
	public QuadEmitter fromBakedQuad(BakedQuad quad) { this.quad = quad; ambientOcclusion = TriState.DEFAULT; return this; }
	public int tintIndex() { return quad.materialInfo().tintIndex(); }
	public QuadEmitter ambientOcclusion(TriState ao) { ambientOcclusion = ao; return this; }
	public QuadEmitter emit() {
		if (transforms.stream().allMatch(t -> t.transform(this))) emitted.add(new Emitted(quad, ambientOcclusion));
		return this;
	}
}
