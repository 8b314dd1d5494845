/*
 * Walks two fixed arrays of block ids in the "mostlight" namespace and passes each registered
 * block to a caller-supplied sink, together with the render type that belongs to its array.
 * forEach handles the whole cutout array before the translucent one, each in array order, and
 * accept does the registry lookup and filtering for every id.
 */
package com.drarovo.mostlight.client;

import java.util.function.BiConsumer;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

/**
 * Render-layer assignment for the light blocks: each listed block is reported once with either the
 * cutout or the translucent layer. Ids that are not registered are skipped.
 */
public final class RenderLayers {
    private RenderLayers() {}

    /**
     * An id must sit in only one of the two arrays; an id in both would reach the sink twice,
     * first with the cutout type and then with the translucent type.
     */
    private static final String[] CUTOUT = {"arc_lamp", "bankers_lamp", "brazier", "bulkhead_light",
        "candle_holder", "ceiling_light", "desk_lamp", "dimmer_switch", "dome_pendant", "double_switch",
        "flush_light", "honeycomb_lamp", "industrial_wall_lamp", "lamp_block", "lamp_panel", "light_pillar",
        "light_rod", "light_strip", "light_switch", "mushroom_lamp", "neon_frame", "neon_ring", "neon_tube",
        "pendant_lamp", "picture_light", "ring_light", "salt_lamp", "spotlight", "studio_light", "torchiere",
        "track_light", "twin_rods", "wall_candle", "wall_spot", "wall_torch_lamp", "wall_uplight"};

    private static final String[] TRANSLUCENT = {"bollard_light", "bulb_pendant", "candle_jar", "chandelier",
        "clear_salt_lamp", "cluster_pendant", "crystal_chandelier", "crystal_cluster", "double_sconce",
        "double_street_lamp", "fan_light", "floor_lamp", "framed_lamp", "garden_lantern", "gear_lamp",
        "globe_pendant", "hanging_lantern", "industrial_lamp", "lava_lamp", "moon_lamp", "moroccan_lantern",
        "oil_lamp", "orb_lamp", "paper_floor_lamp", "paper_lantern", "path_light", "shoji_block", "shoji_lamp",
        "stone_lantern", "street_lamp", "string_lights", "table_lamp", "table_lantern", "tiffany_lamp",
        "tripod_lamp", "wall_globe", "wall_lantern", "wall_sconce"};

    public static void forEach(BiConsumer<Block, RenderType> sink) {
        // These are the same RenderType factories that LayeredBakedModel.renderType uses for
        // "cutout" and "translucent", so both classes hand out the same instances.
        for (String id : CUTOUT) accept(id, RenderType.func_228643_e_(), sink);
        for (String id : TRANSLUCENT) accept(id, RenderType.func_228645_f_(), sink);
    }

    private static void accept(String id, RenderType type, BiConsumer<Block, RenderType> sink) {
        Block block = (Block) Registry.field_212618_g.func_82594_a(new ResourceLocation("mostlight", id));
        // The registry falls back to air for unknown ids.
        if (block != Blocks.field_150350_a) sink.accept(block, type);
    }
}
