/*
 * NeoForge version of the lamp block entity, tying NeoForge's onLoad, data packet and model data
 * callbacks to the shared LampBlockEntity methods. Updates sent to the client arrive in
 * onDataPacket and go to receiveUpdate. When the block is a light strip, model data requests also
 * carry its stripLayout value under STRIP_LAYOUT.
 */
package com.drarovo.mostlight.neoforge.block;

import com.drarovo.mostlight.block.LightStripBlock;
import com.drarovo.mostlight.block.entity.LampBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.model.data.ModelData;
import net.neoforged.neoforge.model.data.ModelProperty;

/** {@link LampBlockEntity} no NeoForge: a sincronizacao usa
 * {@code onDataPacket} (que delega para
 * {@link LampBlockEntity#receiveUpdate}).
 * Exposto tambem via {@link #getModelData()} o layout de fitas. */
public class NeoForgeLampBlockEntity extends LampBlockEntity {
    /**
     * Holds the strip layout for the model; it is absent from the model data of any block that is
     * not a strip.
     */
    public static final ModelProperty<Integer> STRIP_LAYOUT = new ModelProperty<>();

    public NeoForgeLampBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // NeoForge calls onLoad when the block entity joins a level, so the shared onAddedToLevel
        // hook runs from here.
        onAddedToLevel();
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        // super is not called, so receiveUpdate is the only handler of the packet.
        receiveUpdate(pkt.getTag());
    }

    @Override
    public ModelData getModelData() {
        // So blocos de fita levam o layout para o modelo
        if (!(getBlockState().getBlock() instanceof LightStripBlock)) {
            // Models that read STRIP_LAYOUT must handle it being missing.
            return ModelData.EMPTY;
        }
        // stripLayout is read on each call, so the next request after a layout change carries the
        // new value.
        return ModelData.builder()
                .with(STRIP_LAYOUT, stripLayout())
                .build();
    }
}
