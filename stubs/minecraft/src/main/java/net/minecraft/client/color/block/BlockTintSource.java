// Stand-in for Minecraft's BlockTintSource.
package net.minecraft.client.color.block;
import java.util.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public interface BlockTintSource {
	int color(BlockState state);
	default int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) { return color(state); }
	default Set<Property<?>> relevantProperties() { return Set.of(); }
}
