// Stand-in for Minecraft's BlockState (with BlockBehaviour.BlockStateBase and StateHolder folded in).
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
public final class BlockState {
	private final Block owner;
	private final Map<Property<?>, Comparable<?>> values;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> table;
	BlockState(Block owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) { this.owner = owner; this.values = values; this.table = table; }
	public Block getBlock() { return owner; }
	public boolean is(Block block) { return owner == block; }
	public boolean isAir() { return owner.properties().isAir; }
	public Collection<Property<?>> getProperties() { return values.keySet(); }
	public boolean hasProperty(Property<?> p) { return values.containsKey(p); }
	/**
	 * Returns null for a property the state lacks, where Minecraft throws
	 * IllegalArgumentException.
	 */
	@SuppressWarnings("unchecked") public <T extends Comparable<T>> T getValue(Property<T> p) { return (T) values.get(p); }
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) {
		Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
		m.put(p, value);
		BlockState s = table.get(m);
		if (s == null) throw new IllegalArgumentException(p.getName() + "=" + value);
		return s;
	}
	public int getLightEmission() { return owner.properties().lightEmission.applyAsInt(this); }
	/**
	 * Answers from the block's occlusion flag for every face, where Minecraft tests that face of
	 * the collision shape.
	 */
	public boolean isFaceSturdy(BlockGetter l, BlockPos p, Direction d) { return owner.properties().canOcclude; }
	public boolean canSurvive(LevelReader l, BlockPos p) { return owner.canSurvive(this, l, p); }
	public boolean canBeReplaced(BlockPlaceContext ctx) { return owner.canBeReplaced(this, ctx); }
	public BlockState updateShape(LevelReader l, ScheduledTickAccess t, BlockPos p, Direction d, BlockPos np, BlockState ns, RandomSource r) { return owner.updateShape(this, l, t, p, d, np, ns, r); }
	public InteractionResult useItemOn(ItemStack st, Level l, Player p, InteractionHand h, BlockHitResult hit) { return owner.useItemOn(st, this, l, hit.getBlockPos(), p, h, hit); }
	public InteractionResult useWithoutItem(Level l, Player p, BlockHitResult hit) { return owner.useWithoutItem(this, l, hit.getBlockPos(), p, hit); }
}
