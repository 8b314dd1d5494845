/*
 * A lamp block entity of the ANIMATED_LAMP type. It reports its parts as animated exactly while
 * the block state is lit, reading that state each time rather than storing a flag.
 */
package com.drarovo.mostlight.block.entity;

import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** The block entity of an animated lamp; its moving parts run while it is lit. */
public class AnimatedLampBlockEntity extends LampBlockEntity {
    public AnimatedLampBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ANIMATED_LAMP.get(), pos, state);
    }

    /** Whether the animated parts move (and are drawn by the renderer rather than the model). */
    public boolean partsAnimated() {
        return LampBlock.isLit(getBlockState());
    }
}
