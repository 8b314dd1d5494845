// Stand-in for Minecraft's BlockGetter.
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public interface BlockGetter {
	BlockState getBlockState(BlockPos pos);
	BlockEntity getBlockEntity(BlockPos pos);
	default Object getBlockEntityRenderData(BlockPos pos) { BlockEntity be = getBlockEntity(pos); return be == null ? null : be.getRenderData(); }
}
