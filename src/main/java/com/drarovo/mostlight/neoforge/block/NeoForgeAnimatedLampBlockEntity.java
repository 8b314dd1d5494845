/*
 * NeoForge version of the animated lamp block entity, tying NeoForge's onLoad, data packet and
 * model data callbacks to the shared AnimatedLampBlockEntity methods. Updates sent to the client
 * arrive in onDataPacket and go to receiveUpdate. Each model data request then carries the current
 * partsAnimated value under ANIMATED.
 */
package com.drarovo.mostlight.neoforge.block;

import com.drarovo.mostlight.block.entity.AnimatedLampBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.model.data.ModelData;
import net.neoforged.neoforge.model.data.ModelProperty;

/**
 * {@link AnimatedLampBlockEntity} no NeoForge: a sincronizacao usa
 * {@code onDataPacket} (que delega para
 * {@link AnimatedLampBlockEntity#receiveUpdate}), e o modelo recebe via
 * {@link #getModelData()} se as partes estao animadas.
 */
public class NeoForgeAnimatedLampBlockEntity extends AnimatedLampBlockEntity {
    /**
     * Read by the model to tell whether the parts are animated; only getModelData below sets it.
     */
    public static final ModelProperty<Boolean> ANIMATED = new ModelProperty<>();

    public NeoForgeAnimatedLampBlockEntity(BlockPos pos, BlockState state) {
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
        // Built anew on every call, so the model always sees the current partsAnimated value;
        // unlike STRIP_LAYOUT, ANIMATED is present for every block entity of this class.
        return ModelData.builder()
                .with(ANIMATED, partsAnimated())
                .build();
    }
}
