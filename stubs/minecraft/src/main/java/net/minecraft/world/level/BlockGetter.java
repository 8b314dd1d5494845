// Stand-in for Minecraft's BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
    @Nullable BlockEntity getBlockEntity(BlockPos pos);
    default int getLightEmission(BlockPos pos) { return getBlockState(pos).getLightEmission(); }
    // Fabric API injects this (FabricBlockView); answers the block entity's render data.
    default @Nullable Object getBlockEntityRenderData(BlockPos pos) { BlockEntity be = getBlockEntity(pos); return be == null ? null : be.getRenderData(); }
}
