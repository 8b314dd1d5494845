// Stand-in for Minecraft's BlockPosArgument: "x y z" with ~ for the source's position.
package net.minecraft.commands.arguments.coordinates;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;
public class BlockPosArgument implements ArgumentType<BlockPosArgument.Coordinates> {
	public interface Coordinates { BlockPos getBlockPos(CommandSourceStack source); }
	public static BlockPosArgument blockPos() { return new BlockPosArgument(); }
	public static BlockPos getLoadedBlockPos(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		BlockPos pos = context.getArgument(name, Coordinates.class).getBlockPos(context.getSource());
		// Fixed heights from -64 to 319 stand in for the build limits, and chunk loading is not
		// checked, unlike Minecraft, which asks the level.
		if (pos.getY() < -64 || pos.getY() >= 320) throw new SimpleCommandExceptionType(new LiteralMessage("That position is out of this world!")).create();
		return pos;
	}
	/**
	 * Only absolute and ~ coordinates are read; Minecraft also accepts ^ local coordinates.
	 */
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		boolean[] rel = new boolean[3];
		double[] v = new double[3];
		for (int i = 0; i < 3; i++) {
			if (i > 0 && (!reader.canRead() || reader.read() != ' ') || !reader.canRead())
				throw new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)")).createWithContext(reader);
			if (rel[i] = reader.peek() == '~') reader.skip();
			v[i] = !rel[i] ? reader.readInt() : reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
		}
		return source -> { Vec3 at = source.getPosition(); return BlockPos.containing(rel[0] ? at.x + v[0] : v[0], rel[1] ? at.y + v[1] : v[1], rel[2] ? at.z + v[2] : v[2]); };
	}
}
