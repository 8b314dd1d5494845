package com.drarovo.mostlight.fabric.block;

import com.drarovo.mostlight.block.entity.AnimatedLampBlockEntity;

import net.fabricmc.fabric.api.blockgetter.v2.RenderDataBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Fabric companion for {@link AnimatedLampBlockEntity}: supplies whether its parts are
 *  animated as render data. */
public class FabricAnimatedLampBlockEntity extends AnimatedLampBlockEntity implements RenderDataBlockEntity {

    public FabricAnimatedLampBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /**
     * Block models read partsAnimated() through Fabric's render data rather than from the block
     * entity itself.
     */
    @Override
    public Object getRenderData() {
        return partsAnimated();
    }
}
