/*
 * Builds a baked model by collecting quads with an optional cull face and a material in a Builder,
 * then turning them into a Fabric mesh and into per-face quad lists in one pass. Builder.add and
 * addAll only append entries in call order; build() hands the builder to the constructor, which
 * reads every entry once. Block and item rendering copy the finished mesh into the render
 * context's emitter, while method_4707 serves the stored lists. A Fabric renderer must be
 * installed before build(), since Materials.renderer() throws IllegalStateException otherwise.
 */
package com.drarovo.mostlight.fabric.client.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.renderer.v1.mesh.Mesh;
import net.fabricmc.fabric.api.renderer.v1.mesh.MeshBuilder;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/**
 * A baked model backed by a Fabric {@link Mesh}. The mesh is emitted for block and item
 * rendering, while the same quads are also kept as plain vanilla quad lists, grouped by
 * cull face, for quad-based code paths.
 */
final class MeshBakedModel implements class_1087 {

    private final Mesh mesh;
    /**
     * Only faces that received at least one quad get a key, so method_4707 falls back to an empty
     * list for the rest.
     */
    private final Map<class_2350, List<class_777>> culled = new EnumMap<>(class_2350.class);
    private final List<class_777> unculled = new ArrayList<>();

    private final boolean ambientOcclusion;
    private final boolean blockLight;
    private final class_1058 particle;
    private final class_809 transforms;

    private MeshBakedModel(Builder builder) {
        MeshBuilder meshBuilder = Materials.renderer().meshBuilder();
        QuadEmitter emitter = meshBuilder.getEmitter();
        for (Builder.Entry entry : builder.entries) {
            // One emitter is reused for every entry, so emit() must follow each fromVanilla to
            // commit that quad before the next overwrites it. Passing the entry's cull face keeps
            // the mesh culling the same way as the lists below.
            emitter.fromVanilla(entry.quad(), entry.material(), entry.cull());
            emitter.emit();
            if (entry.cull() == null) {
                unculled.add(entry.quad());
            } else {
                culled.computeIfAbsent(entry.cull(), face -> new ArrayList<>()).add(entry.quad());
            }
        }
        // Built only after the loop, so the mesh holds every entry in the order the builder
        // received it.
        this.mesh = meshBuilder.build();
        this.ambientOcclusion = builder.ambientOcclusion;
        this.blockLight = builder.blockLight;
        this.particle = builder.particle;
        this.transforms = builder.transforms;
    }

    static Builder builder(boolean ambientOcclusion, boolean blockLight,
            class_1058 particle, class_809 transforms) {
        return new Builder(ambientOcclusion, blockLight, particle, transforms);
    }

    static final class Builder {

        /**
         * A null cull face means the quad is never culled and lands in the unculled list.
         */
        private record Entry(class_777 quad, @Nullable class_2350 cull, RenderMaterial material) {
        }

        private final List<Entry> entries = new ArrayList<>();
        private final boolean ambientOcclusion;
        private final boolean blockLight;
        private final class_1058 particle;
        private final class_809 transforms;

        private Builder(boolean ambientOcclusion, boolean blockLight,
                class_1058 particle, class_809 transforms) {
            this.ambientOcclusion = ambientOcclusion;
            this.blockLight = blockLight;
            this.particle = particle;
            this.transforms = transforms;
        }

        Builder add(class_777 quad, @Nullable class_2350 cull, RenderMaterial material) {
            entries.add(new Entry(quad, cull, material));
            return this;
        }

        /** Appends all quads of {@code model}, each with a material using {@code blend}. */
        Builder addAll(class_1087 model, BlendMode blend, class_5819 random) {
            for (class_2350 side : class_2350.values()) {
                // Each quad keeps the side it was fetched for as its cull face, and the quads
                // fetched with a null side stay unculled. Every material is non-emissive; shading
                // follows the quad's method_24874 and occlusion follows the source model's
                // method_4708, so for example a shaded quad from an occluding model gets key bits
                // glow 0, shade 1, occlusion 1 in Materials.of.
                for (class_777 quad : model.method_4707(null, side, random)) {
                    add(quad, side, Materials.of(blend, false, quad.method_24874(),
                            model.method_4708()));
                }
            }
            for (class_777 quad : model.method_4707(null, null, random)) {
                add(quad, null, Materials.of(blend, false, quad.method_24874(),
                        model.method_4708()));
            }
            return this;
        }

        class_1087 build() {
            return new MeshBakedModel(this);
        }
    }

    /**
     * Returning false makes a Fabric renderer call emitBlockQuads and emitItemQuads instead of
     * reading the vanilla quad lists.
     */
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos,
            Supplier<class_5819> randomSupplier, RenderContext context) {
        // State, position and random are ignored, so every block position receives the same quads.
        mesh.outputTo(context.getEmitter());
    }

    public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier,
            RenderContext context) {
        mesh.outputTo(context.getEmitter());
    }

    @Override
    public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 side,
            class_5819 random) {
        // State and random are ignored, and a null side selects the unculled quads.
        return side == null ? unculled : culled.getOrDefault(side, List.of());
    }

    @Override
    public boolean method_4708() {
        return ambientOcclusion;
    }

    public boolean method_4712() {
        return true;
    }

    public boolean method_24304() {
        return blockLight;
    }

    public boolean method_4713() {
        return false;
    }

    public class_1058 method_4711() {
        return particle;
    }

    public class_809 method_4709() {
        return transforms;
    }

    public class_806 method_4710() {
        return class_806.field_4292;
    }
}
