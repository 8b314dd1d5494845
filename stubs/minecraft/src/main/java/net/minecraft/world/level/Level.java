// Stand-in for Minecraft's Level: block states, block entities and entities held in maps (no chunks, no light engine).
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import standin.*;
public class Level implements LevelReader, ScheduledTickAccess {
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final boolean clientSide;
	private final RegistryAccess registryAccess;
	private final RandomSource random = RandomSource.create();
	protected long gameTime, dayTime;
	protected Level(boolean clientSide, RegistryAccess registryAccess) { this.clientSide = clientSide; this.registryAccess = registryAccess; }
	public boolean isClientSide() { return clientSide; }
	public RegistryAccess registryAccess() { return registryAccess; }
	public long getGameTime() { return gameTime; }
	public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, defaultState(pos)); }
	protected BlockState defaultState(BlockPos pos) { return Blocks.AIR.defaultBlockState(); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
	/**
	 * Flag bit 1 is ignored, so neighbours get no block update, unlike Minecraft; shape updates
	 * here also recurse with no depth limit, unlike Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockPos p = pos.immutable();
		BlockState old = getBlockState(p);
		if (old == state) return false;
		if (state == defaultState(p)) states.remove(p); else states.put(p, state);
		BlockEntity be = blockEntities.get(p);
		if (be != null && old.getBlock() != state.getBlock()) { blockEntities.remove(p).setRemoved(); be = null; }
		if (be != null) be.setBlockState(state);
		else if (state.getBlock() instanceof EntityBlock eb && (be = eb.newBlockEntity(p, state)) != null) { blockEntities.put(p, be); be.setLevel(this); Hooks.get().blockEntityLoad(be, this); be.onLoad(); }
		if ((flags & 2) != 0) sendBlockUpdated(p, old, state, flags);
		if ((flags & 16) == 0) for (Direction d : Direction.values()) { var np = p.relative(d); var ns = getBlockState(np); var now = ns.isAir() ? ns : ns.updateShape(this, this, np, d.getOpposite(), p, getBlockState(p), random); if (now != ns) { if (!now.isAir()) setBlock(np, now, flags); else if (!clientSide) destroyBlock(np, true); } }
		return true;
	}
	public boolean destroyBlock(BlockPos pos, boolean drop) {
		BlockState state = getBlockState(pos);
		if (state.isAir()) return false;
		if (drop && !clientSide) for (var s : state.getBlock().getDrops(state, this, pos, getBlockEntity(pos))) if (!s.isEmpty()) addFreshEntity(new ItemEntity(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, s));
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}
	public List<BlockEntity> blockEntities() { return List.copyOf(blockEntities.values()); }
	/**
	 * Does nothing here; on a Minecraft server it sends the changed block to watching clients.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {}
	public boolean addFreshEntity(Entity entity) { if (!entities.contains(entity)) entities.add(entity); entity.setLevel(this); return true; }
	/**
	 * Tests only the entity's position against the box, where Minecraft tests its bounding box for
	 * overlap.
	 */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box) { return entities.stream().filter(e -> !e.isRemoved() && c.isInstance(e) && box.contains(e.position())).map(c::cast).toList(); }
	public void tickEntities() { gameTime++; for (Entity e : List.copyOf(entities)) if (!e.isRemoved()) e.tick(); entities.removeIf(Entity::isRemoved); }
}
