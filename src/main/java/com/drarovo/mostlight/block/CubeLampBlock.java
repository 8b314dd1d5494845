package com.drarovo.mostlight.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** A full-block lamp: stands anywhere, needs no support. */
public class CubeLampBlock extends LampBlock {
    public CubeLampBlock(LampType type, BlockBehaviour.Properties properties) {
        super(type, properties);
    }
}
