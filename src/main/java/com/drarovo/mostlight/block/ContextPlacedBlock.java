package com.drarovo.mostlight.block;

import net.minecraft.block.state.IBlockState;

import org.jetbrains.annotations.Nullable;

/** Blocks that compute their placement state from a {@link PlaceContext}. */
public interface ContextPlacedBlock {
    @Nullable
    IBlockState placementState(PlaceContext context);

    /** Defaults to vanilla's replacement rule with the target in the placement context. */
    default boolean canBeReplaced(IBlockState state, PlaceContext context) {
        // getClickedPos is the clicked block when replacing it, and the neighbour across the
        // clicked face otherwise.
        return state.func_177230_c().func_176200_f(context.getLevel(), context.getClickedPos());
    }

    /** Called after the block has been placed. */
    default void afterPlaced(PlaceContext context, IBlockState before, IBlockState after) {}
}
