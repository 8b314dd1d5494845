// Stand-in for Minecraft's BlockItem: places its block through the use-on context.
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public class BlockItem extends Item {
	private final Block block;
	public BlockItem(Block block, Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
	public Block getBlock() { return block; }
	public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }
	public InteractionResult place(BlockPlaceContext ctx) {
		Level level = ctx.getLevel();
		BlockPos pos = ctx.getClickedPos();
		BlockState state = ctx.canPlace() ? block.getStateForPlacement(ctx) : null;
		ItemStack stack = ctx.getItemInHand();
		if (state == null || !state.canSurvive(level, pos) || !level.setBlock(pos, stack.getOrDefault(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY).apply(state), 11)) return InteractionResult.FAIL;
		BlockEntity be = level.getBlockEntity(pos);
		if (be != null) be.applyComponentsFromItemStack(stack);
		state = level.getBlockState(pos);
		// Unlike Minecraft's place, no placement sound, game event or advancement trigger follows
		// here.
		state.getBlock().setPlacedBy(level, pos, state, ctx.getPlayer(), stack);
		Player player = ctx.getPlayer();
		if (player == null || !player.getAbilities().instabuild) stack.shrink(1);
		return InteractionResult.SUCCESS;
	}
}
