// Stand-in for Minecraft's BlockStateModel.
package net.minecraft.client.renderer.block.dispatch;
import java.util.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.resources.model.sprite.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
public interface BlockStateModel {
	void collectParts(RandomSource random, List<BlockStateModelPart> output);
	Material.Baked particleMaterial();
	int materialFlags();
	default Object createGeometryKey(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random) { return state; }
}
