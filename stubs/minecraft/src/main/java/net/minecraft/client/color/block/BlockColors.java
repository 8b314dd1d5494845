// Stand-in for Minecraft's BlockColors (tint sources per block, list position = tint index).
package net.minecraft.client.color.block;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class BlockColors {
    private final Map<Block, List<BlockTintSource>> sources = new HashMap<>();

    public void register(List<BlockTintSource> tints, Block... blocks) { for (Block b : blocks) sources.put(b, List.copyOf(tints)); }
    public List<BlockTintSource> getTintSources(BlockState state) { return sources.getOrDefault(state.getBlock(), List.of()); }
    public @Nullable BlockTintSource getTintSource(BlockState state, int index) {
        List<BlockTintSource> list = getTintSources(state);
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
