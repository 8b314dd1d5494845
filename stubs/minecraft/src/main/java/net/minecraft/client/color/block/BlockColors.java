// Stand-in for Minecraft's BlockColors.
package net.minecraft.client.color.block;
import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class BlockColors {
	private final Map<Block, List<BlockTintSource>> sources = new HashMap<>();
	public void register(List<BlockTintSource> tints, Block... blocks) { for (Block b : blocks) sources.put(b, tints); }
	public BlockTintSource getTintSource(BlockState state, int index) {
		List<BlockTintSource> list = sources.getOrDefault(state.getBlock(), List.of());
		return index >= 0 && index < list.size() ? list.get(index) : null;
	}
}
