package com.drarovo.mostlight.fabric.block;

import com.drarovo.mostlight.block.LightStripBlock;
import com.drarovo.mostlight.block.entity.LampBlockEntity;

import net.fabricmc.fabric.api.blockgetter.v2.RenderDataBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** Fabric companion for {@link LampBlockEntity}: supplies the light-strip layout as render data. */
public class FabricLampBlockEntity extends LampBlockEntity implements RenderDataBlockEntity {

    public FabricLampBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /**
     * The result depends on the current block state: a lamp whose block is not a LightStripBlock
     * yields null, so model code reading it must handle null.
     */
    @Override
    @Nullable
    public Object getRenderData() {
        // Only light strips supply render data; other lamps return null.
        return getBlockState().getBlock() instanceof LightStripBlock ? stripLayout() : null;
    }
}
