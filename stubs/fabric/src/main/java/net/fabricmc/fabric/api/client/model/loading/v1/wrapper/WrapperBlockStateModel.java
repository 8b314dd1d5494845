// Stand-in for Fabric API's WrapperBlockStateModel: answers as the wrapped model unless overridden.
package net.fabricmc.fabric.api.client.model.loading.v1.wrapper;
import java.util.*;
import java.util.function.*;
import net.fabricmc.fabric.api.client.renderer.v1.mesh.*;
import net.fabricmc.fabric.api.client.renderer.v1.model.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.client.resources.model.sprite.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
public class WrapperBlockStateModel implements BlockStateModel, FabricBlockStateModel {
	protected final BlockStateModel wrapped;
	protected WrapperBlockStateModel(BlockStateModel wrapped) { this.wrapped = wrapped; }
	public void collectParts(RandomSource random, List<BlockStateModelPart> output) { wrapped.collectParts(random, output); }
	public Material.Baked particleMaterial() { return wrapped.particleMaterial(); }
	public int materialFlags() { return wrapped.materialFlags(); }
	public void emitQuads(QuadEmitter emitter, BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, Predicate<Direction> cullTest) {
		if (wrapped instanceof FabricBlockStateModel fabric) fabric.emitQuads(emitter, level, pos, state, random, cullTest);
		else FabricBlockStateModel.super.emitQuads(emitter, level, pos, state, random, cullTest);
	}
}
