// Stand-in for Fabric API's FabricBlockStateModel: by default emits the quads of the model's parts.
package net.fabricmc.fabric.api.client.renderer.v1.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface FabricBlockStateModel {
    default void emitQuads(QuadEmitter emitter, BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, Predicate<Direction> cullTest) {
        List<BlockStateModelPart> parts = new ArrayList<>();
        ((BlockStateModel) this).collectParts(random, parts);
        for (BlockStateModelPart part : parts) {
            // cullTest answers true for a face hidden by its neighbour.
            for (Direction side : Direction.values()) if (!cullTest.test(side)) part.getQuads(side).forEach(q -> emitter.fromBakedQuad(q).emit());
            part.getQuads(null).forEach(q -> emitter.fromBakedQuad(q).emit());
        }
    }
}
