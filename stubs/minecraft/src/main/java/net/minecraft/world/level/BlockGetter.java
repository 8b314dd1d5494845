// Stand-in for Minecraft's BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
    BlockEntity getBlockEntity(BlockPos pos);
    // Fabric API adds this.
    default Object getBlockEntityRenderData(BlockPos pos) { BlockEntity be = getBlockEntity(pos); return be == null ? null : be.getRenderData(); }
}
