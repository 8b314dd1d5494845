// Stand-in for Minecraft's BlockBehaviour: the overridable block hooks and the block Properties.
package net.minecraft.world.level.block.state;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	public Properties properties() { return properties; }
	protected boolean canSurvive(BlockState s, LevelReader l, BlockPos p) { return true; }
	protected BlockState updateShape(BlockState s, LevelReader l, ScheduledTickAccess t, BlockPos p, Direction d, BlockPos np, BlockState ns, RandomSource r) { return s; }
	protected InteractionResult useWithoutItem(BlockState s, Level l, BlockPos p, Player pl, BlockHitResult h) { return InteractionResult.PASS; }
	protected InteractionResult useItemOn(ItemStack st, BlockState s, Level l, BlockPos p, Player pl, InteractionHand h, BlockHitResult hit) { return InteractionResult.TRY_WITH_EMPTY_HAND; }
	protected boolean canBeReplaced(BlockState s, BlockPlaceContext c) { return s.isAir(); }
	public static class Properties {
		ToIntFunction<BlockState> lightEmission = s -> 0;
		boolean canOcclude = true, isAir;
		public static Properties of() { return new Properties(); }
		/**
		 * Ignored here, though Minecraft requires an id before the block is built.
		 */
		public Properties setId(ResourceKey<Block> id) { return this; }
		/**
		 * Ignored here; in Minecraft it sets destroy time and explosion resistance.
		 */
		public Properties strength(float strength) { return this; }
		public Properties lightLevel(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
		public Properties noOcclusion() { canOcclude = false; return this; }
		public Properties air() { isAir = true; canOcclude = false; return this; }
	}
}
