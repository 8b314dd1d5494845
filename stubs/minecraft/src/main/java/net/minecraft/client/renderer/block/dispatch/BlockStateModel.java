// Stand-in for Minecraft's BlockStateModel (the baked model of a block state; Fabric's emitQuads comes through FabricBlockStateModel).
package net.minecraft.client.renderer.block.dispatch;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public interface BlockStateModel {
    void collectParts(RandomSource random, List<BlockStateModelPart> output);
    Material.Baked particleMaterial();
    int materialFlags();

    default List<BlockStateModelPart> collectParts(RandomSource random) {
        List<BlockStateModelPart> parts = new ArrayList<>();
        collectParts(random, parts);
        return parts;
    }
    default @Nullable Object createGeometryKey(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random) { return state; }
}
