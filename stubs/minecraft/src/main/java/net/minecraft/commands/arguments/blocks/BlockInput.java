// Stand-in for Minecraft's BlockInput: a parsed block state (and block-entity data) to place.
package net.minecraft.commands.arguments.blocks;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import org.jetbrains.annotations.*;
public record BlockInput(BlockState state, Set<Property<?>> properties, @Nullable CompoundTag tag) {
	public boolean place(ServerLevel level, BlockPos pos, int flags) {
		// Places the parsed state as is; Minecraft first adjusts its shape to neighbours.
		if (!level.setBlock(pos, state, flags)) return false;
		BlockEntity be = level.getBlockEntity(pos);
		if (be != null && tag != null) be.loadWithComponents(be.saveWithoutMetadata(level.registryAccess()).merge(tag), level.registryAccess());
		return true;
	}
}
