/*
 * Builds a row with one lamp of each LampType in a chosen dye colour, starting a few blocks in
 * front of the command source and stepping to its right. register adds the command with white as
 * the default colour. build checks the colour, works out the start and direction from the source's
 * position and yaw, and hands each placement to ShowcaseBuilder.placeLamp. It then reports how
 * many lamps ended up standing and returns that number as the command result.
 */
package com.drarovo.mostlight.showcase;

import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.LampType;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.DyeColor;

/** {@code /mostlight showcase [colour]}: a row of every lamp type in front of the source. */
public final class ShowcaseCommand {
    // lamps stand two blocks apart, the row starts three blocks ahead
    private static final int SPACING = 2;
    private static final int AHEAD = 3;

    private ShowcaseCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Without the colour argument white is used; word() takes one unquoted word, which
        // DyeColor.byName then matches against the dye names.
        dispatcher.register(Commands.literal("mostlight")
                .then(Commands.literal("showcase")
                        .requires(source -> source.hasPermission(2))
                        .executes(context -> build(context.getSource(), DyeColor.WHITE.getName()))
                        .then(Commands.argument("colour", StringArgumentType.word())
                                .executes(context -> build(context.getSource(), StringArgumentType.getString(context, "colour"))))));
    }

    private static int build(CommandSourceStack source, String name) {
        // With null as the fallback, an unknown name such as "teal" gives null, so the command
        // fails with 0 and places nothing.
        DyeColor color = DyeColor.byName(name, null);
        if (color == null) {
            source.sendFailure(Component.translatable("commands.mostlight.showcase.colour", name));
            return 0;
        }
        ServerLevel level = source.getLevel();
        // The row runs to the right of where the source looks.
        Direction facing = Direction.fromYRot(source.getRotation().y);
        // BlockPos.containing floors the source position. Facing north from (10, 64, 10), the row
        // starts at (10, 64, 7), and since clockwise of north is east, lamp i stands at x = 10 +
        // 2i.
        BlockPos start = BlockPos.containing(source.getPosition()).relative(facing, AHEAD);
        int built = 0;
        LampType[] types = LampType.values();
        for (int i = 0; i < types.length; i++) {
            // The position placeLamp returns is the one checked for a standing lamp.
            BlockPos pos = ShowcaseBuilder.placeLamp(level, start.relative(facing.getClockWise(), i * SPACING), types[i], color);
            // Only lamps that really stand are counted.
            if (level.getBlockState(pos).getBlock() instanceof LampBlock) {
                built++;
            }
        }
        // built is copied into an effectively final local so the message lambda can capture it.
        int count = built;
        // true lets the success message be broadcast to other operators; the returned count
        // becomes the command result.
        source.sendSuccess(() -> Component.translatable("commands.mostlight.showcase.built", count, color.getName()), true);
        return count;
    }
}
