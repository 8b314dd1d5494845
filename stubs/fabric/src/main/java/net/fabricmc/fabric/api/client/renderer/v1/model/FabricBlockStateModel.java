// Stand-in for Fabric API's FabricBlockStateModel: by default emits the quads of the model's parts.
package net.fabricmc.fabric.api.client.renderer.v1.model;
import java.util.*;
import java.util.function.*;
import net.fabricmc.fabric.api.client.renderer.v1.mesh.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
public interface FabricBlockStateModel {
	default void emitQuads(QuadEmitter emitter, BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, Predicate<Direction> cullTest) {
		List<BlockStateModelPart> parts = new ArrayList<>();
		((BlockStateModel) this).collectParts(random, parts);
		for (BlockStateModelPart part : parts) {
			for (Direction side : Direction.values()) if (!cullTest.test(side)) part.getQuads(side).forEach(q -> emitter.fromBakedQuad(q).emit());
			part.getQuads(null).forEach(q -> emitter.fromBakedQuad(q).emit());
		}
	}
}
