// Stand-in for Minecraft's BlockPosArgument: "x y z" with ~ for the source's position.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
    private static final SimpleCommandExceptionType INCOMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));
    private static final SimpleCommandExceptionType OUT_OF_WORLD = new SimpleCommandExceptionType(new LiteralMessage("That position is out of this world!"));

    // each axis: relative to the source (~) or absolute
    public record Coordinates(boolean[] relative, double[] value) {
        public BlockPos getBlockPos(CommandSourceStack source) {
            Vec3 at = source.getPosition();
            double[] base = {at.x, at.y, at.z};
            int[] out = new int[3];
            for (int i = 0; i < 3; i++) out[i] = (int) Math.floor(relative[i] ? base[i] + value[i] : value[i]);
            return new BlockPos(out[0], out[1], out[2]);
        }
    }

    public static BlockPosArgument blockPos() { return new BlockPosArgument(); }
    public static BlockPos getBlockPos(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, Coordinates.class).getBlockPos(context.getSource()); }
    public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        BlockPos pos = getBlockPos(context, name);
        if (pos.getY() < -64 || pos.getY() >= 320) throw OUT_OF_WORLD.create();
        return pos;
    }

    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        boolean[] rel = new boolean[3];
        double[] val = new double[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) { if (!reader.canRead() || reader.peek() != ' ') throw INCOMPLETE.createWithContext(reader); reader.skip(); }
            if (!reader.canRead()) throw INCOMPLETE.createWithContext(reader);
            if (reader.peek() == '~') { rel[i] = true; reader.skip(); val[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0; }
            else val[i] = reader.readInt();
        }
        return new Coordinates(rel, val);
    }
}
