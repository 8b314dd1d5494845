/*
 * Registers an operator-level command under the shared mostlight root that reports on the lamp at
 * a loaded position. It reads the type id, colour, lit flag and light level from the block state,
 * and the finish and tone from the block entity. register builds the command tree and hands the
 * parsed position to report, which returns 1 after a report and 0 after a failure message.
 */
package com.drarovo.mostlight.debug;

import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/** {@code /mostlight debug <pos>}: what the lamp at pos is and how it shines. */
public final class DebugCommand {
    private DebugCommand() {
    }

    /**
     * Brigadier merges this mostlight literal with the one ShowcaseCommand registers. The
     * permission check sits only on the debug node, and getLoadedBlockPos fails the command on an
     * unloaded position before report runs.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("mostlight")
                .then(Commands.literal("debug")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.argument("pos", BlockPosArgument.blockPos())
                                .executes(context -> report(context.getSource(), BlockPosArgument.getLoadedBlockPos(context, "pos"))))));
    }

    private static int report(CommandSourceStack source, BlockPos pos) {
        ServerLevel level = source.getLevel();
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof LampBlock lamp)) {
            source.sendFailure(Component.translatable("commands.mostlight.debug.none", pos.toShortString()));
            // Zero tells the caller that nothing was reported.
            return 0;
        }
        // Both halves of a tall lamp hold the look.
        LampBlockEntity entity = level.getBlockEntity(pos) instanceof LampBlockEntity be ? be : null;
        // With no lamp block entity at pos, finish and tone show as "-" instead of failing; false
        // keeps the message from being broadcast to other operators.
        source.sendSuccess(() -> Component.translatable("commands.mostlight.debug.lamp",
                lamp.type().id(), pos.toShortString(), LampBlock.color(state).getName(),
                entity == null ? "-" : entity.finish().getSerializedName(),
                entity == null ? "-" : entity.tone().getSerializedName(),
                LampBlock.isLit(state), state.getLightEmission()), false);
        return 1;
    }
}
