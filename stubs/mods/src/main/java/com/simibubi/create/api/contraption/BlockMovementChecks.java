// Stand-in for Create's BlockMovementChecks (which blocks a contraption carries along with their neighbours).
package com.simibubi.create.api.contraption;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public final class BlockMovementChecks {
	private static final List<AttachedCheck> ATTACHED = new ArrayList<>();
	public static void registerAttachedCheck(AttachedCheck check) { ATTACHED.add(check); }
	public static boolean isBlockAttachedTowards(BlockState state, Level level, BlockPos pos, Direction direction) {
		for (AttachedCheck check : ATTACHED) {
			CheckResult result = check.isBlockAttachedTowards(state, level, pos, direction);
			if (result != CheckResult.PASS) return result == CheckResult.SUCCESS;
		}
		// When every check passes, this stub answers false, while Create then falls back to its
		// own built-in attachment rules for vanilla blocks such as ladders and torches.
		return false;
	}
	public interface AttachedCheck { CheckResult isBlockAttachedTowards(BlockState state, Level level, BlockPos pos, Direction direction); }
	public enum CheckResult { SUCCESS, FAIL, PASS }
}
