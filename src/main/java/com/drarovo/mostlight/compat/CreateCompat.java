package com.drarovo.mostlight.compat;

import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.TallLampBlock;
import com.drarovo.mostlight.link.LightSwitchBlock;
import com.simibubi.create.api.contraption.BlockMovementChecks;
import com.simibubi.create.api.contraption.BlockMovementChecks.CheckResult;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.jetbrains.annotations.Nullable;

/** Tells Create's contraptions which neighbours a lamp or switch hangs on, so they move it whole. */
public final class CreateCompat {
    private CreateCompat() {
    }

    public static void register() {
        BlockMovementChecks.registerAttachedCheck(CreateCompat::attached);
    }

    private static CheckResult attached(BlockState state, Level level, BlockPos pos, Direction direction) {
        // Blocks of other mods are left to the other checks.
        if (!(state.getBlock() instanceof LampBlock) && !(state.getBlock() instanceof LightSwitchBlock)) {
            return CheckResult.PASS;
        }
        // The two halves of a tall lamp hold each other; the upper half hangs on the lower one below it.
        if (state.getBlock() instanceof TallLampBlock && state.getValue(TallLampBlock.HALF) == DoubleBlockHalf.LOWER
                && direction == Direction.UP) {
            return CheckResult.SUCCESS;
        }
        return direction == support(state) ? CheckResult.SUCCESS : CheckResult.FAIL;
    }

    /** The side the block hangs on, as its placement needs; null for blocks that need nothing. */
    private static @Nullable Direction support(BlockState state) {
        if (state.getBlock() instanceof LightSwitchBlock) {
            return state.getValue(LightSwitchBlock.FACING).getOpposite();
        }
        return switch (((LampBlock) state.getBlock()).type().placement()) {
            case FLOOR, TALL -> Direction.DOWN;
            case CEILING -> Direction.UP;
            case WALL -> state.getValue(LampBlock.FACING).getOpposite();
            default -> null;
        };
    }
}
