/*
 * Combines several baked sub-models into one model, each tagged with a render type, and getQuads
 * returns only the quads of sub-models whose tag matches the render pass that MinecraftForgeClient
 * reports. The static renderType helper turns a layer name into such a tag when layers are built.
 * The other accessors return the constructor arguments unchanged, so the lighting flags, particle
 * sprite, transforms and overrides come from the caller and are not read from the sub-models.
 */
package com.drarovo.mostlight.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.data.IDynamicBakedModel;
import net.minecraftforge.client.model.data.IModelData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A {@link IDynamicBakedModel} that groups multiple sub-models, each tagged with a {@link RenderType},
 * and routes quads by render layer.
 */
public final class LayeredBakedModel implements IDynamicBakedModel {

    /**
     * getQuads compares this type with the current pass using !=, so the type must be the same
     * instance the RenderType factory returns, not an equal copy.
     */
    public static final class Layer {
        final RenderType type;
        final IBakedModel model;

        public Layer(RenderType type, IBakedModel model) {
            this.type = type;
            this.model = model;
        }
    }

    /**
     * Layers are visited in list order, so quads from earlier layers come first in the result; the
     * list is stored as passed in.
     */
    private final List<Layer> layers;
    private final boolean ambientOcclusion;
    private final boolean gui3d;
    private final boolean blockLight;
    private final TextureAtlasSprite particle;
    private final ItemCameraTransforms transforms;
    private final ItemOverrideList overrides;

    public LayeredBakedModel(List<Layer> layers, boolean ambientOcclusion, boolean gui3d, boolean blockLight,
                            TextureAtlasSprite particle, ItemCameraTransforms transforms, ItemOverrideList overrides) {
        this.layers = layers;
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.blockLight = blockLight;
        this.particle = particle;
        this.transforms = transforms;
        this.overrides = overrides;
    }

    /**
     * Maps a layer identifier (names like {@code "translucent"}, {@code "solid"}, optionally
     * namespaced as {@code "ns:name"}) to the internal {@link RenderType}; unknown names map to solid.
     */
    public static RenderType renderType(String name) {
        // Only the text after the first colon is matched, so "ns:translucent" and "translucent"
        // give the same type, while "a:b:solid" leaves "b:solid", which falls to the default.
        String key = name.contains(":") ? name.substring(name.indexOf(':') + 1) : name;
        switch (key) {
            case "cutout": return RenderType.func_228643_e_();
            case "cutout_mipped": return RenderType.func_228641_d_();
            case "translucent": return RenderType.func_228645_f_();
            case "tripwire": return RenderType.func_241715_r_();
            // "solid" shares the default branch, so a misspelled name such as "translucnet" gets
            // the same type as "solid" and raises no error.
            case "solid":
            default: return RenderType.func_228639_c_();
        }
    }

    @Override
    public @NotNull List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @NotNull Random rand, @NotNull IModelData data) {
        // Read once, so every layer in this call is compared against the same pass.
        RenderType current = MinecraftForgeClient.getRenderLayer();
        List<BakedQuad> quads = new ArrayList<>();
        for (Layer layer : layers) {
            // Skip a layer outside the current render pass. Without a state or a current pass,
            // every layer is included.
            if (state != null && current != null && layer.type != current) {
                continue;
            }
            // Every sub-model receives the same state, side, random and model data; a new list is
            // built on each call, so the result is not shared between calls.
            quads.addAll(layer.model.getQuads(state, side, rand, data));
        }
        return quads;
    }

    public boolean func_177555_b() {
        return ambientOcclusion;
    }

    @Override
    public boolean func_177556_c() {
        return gui3d;
    }

    @Override
    public boolean func_230044_c_() {
        return blockLight;
    }

    public boolean func_188618_c() {
        return false;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return particle;
    }

    @Override
    public ItemCameraTransforms func_177552_f() {
        return transforms;
    }

    public ItemOverrideList func_188617_f() {
        return overrides;
    }
}
