// Stand-in for Minecraft's BlockInput: a parsed block state (and block-entity data) to place.
package net.minecraft.commands.arguments.blocks;

import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import org.jetbrains.annotations.Nullable;

public record BlockInput(BlockState state, Set<Property<?>> properties, @Nullable CompoundTag tag) {
    // sets the state, then loads the data into the new block entity over what it saved
    public boolean place(ServerLevel level, BlockPos pos, int flags) {
        if (!level.setBlock(pos, state, flags)) return false;
        BlockEntity be = level.getBlockEntity(pos);
        if (be != null && tag != null) be.loadWithComponents(be.saveWithoutMetadata(level.registryAccess()).merge(tag), level.registryAccess());
        return true;
    }
}
