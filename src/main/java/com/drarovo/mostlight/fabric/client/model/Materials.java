package com.drarovo.mostlight.fabric.client.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.renderer.v1.Renderer;
import net.fabricmc.fabric.api.renderer.v1.RendererAccess;
import net.fabricmc.fabric.api.renderer.v1.material.BlendMode;
import net.fabricmc.fabric.api.renderer.v1.material.RenderMaterial;
import net.fabricmc.fabric.api.util.TriState;

import org.jetbrains.annotations.Nullable;

/**
 * Interns the per-quad {@link RenderMaterial}s a mesh carries, so each distinct material
 * is created once and shared.
 */
final class Materials {

    private static final Map<Long, RenderMaterial> CACHE = new ConcurrentHashMap<>();
    private static final Map<RenderMaterial, Map<BlendMode, RenderMaterial>> WITH_BLEND =
            new ConcurrentHashMap<>();

    private Materials() {
    }

    /** The active Fabric Rendering API renderer; fails if none is installed. */
    static Renderer renderer() {
        Renderer renderer = RendererAccess.INSTANCE.getRenderer();
        if (renderer == null) {
            throw new IllegalStateException(
                    "MostLight needs the Fabric Rendering API (Fabric API's Indigo, or Sodium)");
        }
        return renderer;
    }

    /** Maps a vanilla render-type id to the Fabric blend mode, falling back to {@link BlendMode#DEFAULT}. */
    static BlendMode blend(@Nullable String renderType) {
        if (renderType == null) {
            return BlendMode.DEFAULT;
        }
        return switch (renderType) {
            case "minecraft:solid" -> BlendMode.SOLID;
            case "minecraft:cutout" -> BlendMode.CUTOUT;
            case "minecraft:cutout_mipped" -> BlendMode.CUTOUT_MIPPED;
            case "minecraft:translucent" -> BlendMode.TRANSLUCENT;
            default -> BlendMode.DEFAULT;
        };
    }

    /**
     * A material with the given blend mode, emission, diffuse shading and ambient occlusion.
     * Emissive materials never get ambient occlusion.
     */
    static RenderMaterial of(BlendMode blend, boolean glow, boolean shade, boolean occlusion) {
        // The blend ordinal sits above three flag bits (glow 4, shade 2, occlusion 1), so each
        // combination gets its own key. For example, ordinal 2 with glow and shade gives (2 << 3)
        // | 4 | 2 = 22.
        long key = ((long) blend.ordinal() << 3) | (glow ? 4 : 0) | (shade ? 2 : 0) | (occlusion ? 1 : 0);
        // The renderer is looked up only on a cache miss, so a missing renderer fails on the first
        // new combination rather than on a cached one.
        return CACHE.computeIfAbsent(key, k -> renderer().materialFinder()
                .blendMode(blend)
                .emissive(glow)
                .ambientOcclusion(!glow && occlusion ? TriState.DEFAULT : TriState.FALSE)
                .disableDiffuse(!shade)
                .find());
    }

    /** The same material as {@code material}, but with its blend mode replaced. */
    static RenderMaterial withBlend(RenderMaterial material, BlendMode blend) {
        // Keyed first by source material, then by blend mode, so repeated requests return the same
        // instance.
        return WITH_BLEND.computeIfAbsent(material, m -> new ConcurrentHashMap<>())
                .computeIfAbsent(blend, b -> renderer().materialFinder()
                        .copyFrom(material)
                        .blendMode(b)
                        .find());
    }
}
