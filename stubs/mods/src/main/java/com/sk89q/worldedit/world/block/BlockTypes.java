// Stand-in for WorldEdit's BlockTypes (block types by id, from the game's block registry).
package com.sk89q.worldedit.world.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class BlockTypes {
    private static final Map<String, BlockType> TYPES = new ConcurrentHashMap<>();

    public static BlockType get(String id) {
        Identifier key = Identifier.tryParse(id);
        return key == null || !BuiltInRegistries.BLOCK.containsKey(key) ? null : TYPES.computeIfAbsent(key.toString(), BlockType::new);
    }
}
