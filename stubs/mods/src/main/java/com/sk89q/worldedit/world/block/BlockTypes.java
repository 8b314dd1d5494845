// Stand-in for WorldEdit's BlockTypes (block types by id, from the game's block registry).
package com.sk89q.worldedit.world.block;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public final class BlockTypes {
	public static BlockType get(String id) {
		Identifier key = Identifier.tryParse(id);
		return key == null || !BuiltInRegistries.BLOCK.containsKey(key) ? null : new BlockType(key.toString());
	}
}
