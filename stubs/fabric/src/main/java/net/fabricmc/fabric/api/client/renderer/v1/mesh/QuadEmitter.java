// Stand-in for Fabric API's QuadEmitter: the quad a model is emitting; the stand-in renderer keeps what is emitted.
package net.fabricmc.fabric.api.client.renderer.v1.mesh;

import java.util.*;
import net.fabricmc.fabric.api.util.TriState;
import net.minecraft.client.resources.model.geometry.BakedQuad;

public class QuadEmitter {
    public record Emitted(BakedQuad quad, boolean emissive, boolean shade, TriState ambientOcclusion) {}
    public interface QuadTransform { boolean transform(QuadEmitter quad); }
    private final List<Emitted> emitted = new ArrayList<>();
    private final Deque<QuadTransform> transforms = new ArrayDeque<>();
    private BakedQuad quad;
    private boolean emissive;
    private boolean shade = true;
    private TriState ambientOcclusion = TriState.DEFAULT;

    public List<Emitted> emitted() { return emitted; }
    public void pushTransform(QuadTransform transform) { transforms.push(transform); }
    public void popTransform() { transforms.pop(); }
    public QuadEmitter fromBakedQuad(BakedQuad quad) { this.quad = quad; emissive = false; shade = quad.materialInfo().shade(); ambientOcclusion = TriState.DEFAULT; return this; }
    public int tintIndex() { return quad.materialInfo().tintIndex(); }
    public QuadEmitter emissive(boolean emissive) { this.emissive = emissive; return this; }
    public QuadEmitter shade(boolean shade) { this.shade = shade; return this; }
    public QuadEmitter ambientOcclusion(TriState ao) { this.ambientOcclusion = ao; return this; }
    // Every pushed transform sees the quad; one answering false drops it.
    public QuadEmitter emit() {
        for (QuadTransform transform : transforms) if (!transform.transform(this)) return this;
        emitted.add(new Emitted(quad, emissive, shade, ambientOcclusion));
        return this;
    }
}
