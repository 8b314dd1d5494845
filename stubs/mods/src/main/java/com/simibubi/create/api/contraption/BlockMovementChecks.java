// Stand-in for Create's BlockMovementChecks (which blocks a contraption carries along with their neighbours).
package com.simibubi.create.api.contraption;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockMovementChecks {
    private static final List<AttachedCheck> ATTACHED = new ArrayList<>();

    public static void registerAttachedCheck(AttachedCheck check) { ATTACHED.add(check); }

    // the first check that does not pass decides; a block no check claims is not attached
    public static boolean isBlockAttachedTowards(BlockState state, Level level, BlockPos pos, Direction direction) {
        for (AttachedCheck check : ATTACHED) {
            CheckResult result = check.isBlockAttachedTowards(state, level, pos, direction);
            if (result != CheckResult.PASS) return result == CheckResult.SUCCESS;
        }
        return false;
    }

    public interface AttachedCheck { CheckResult isBlockAttachedTowards(BlockState state, Level level, BlockPos pos, Direction direction); }

    public enum CheckResult { SUCCESS, FAIL, PASS }
}
