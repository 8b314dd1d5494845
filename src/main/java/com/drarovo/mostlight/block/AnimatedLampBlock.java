package com.drarovo.mostlight.block;

import com.drarovo.mostlight.platform.Services;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A lamp with moving parts, drawn by its block entity renderer while lit. */
public class AnimatedLampBlock extends LampBlock {
    public AnimatedLampBlock(LampType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return Services.PLATFORM.createAnimatedLamp(pos, state);
    }
}
