// Stand-in for Minecraft's Level: block states, block entities and entities held in maps (no chunks, no light engine).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import org.jetbrains.annotations.Nullable;
import standin.Hooks;

public class Level implements LevelAccessor {
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;
    private final RegistryAccess registryAccess;
    private final RandomSource random = RandomSource.create();
    protected long gameTime, dayTime;
    private int depth;

    protected Level(boolean clientSide, RegistryAccess registryAccess) { this.clientSide = clientSide; this.registryAccess = registryAccess; }

    @Override public boolean isClientSide() { return clientSide; }
    @Override public RegistryAccess registryAccess() { return registryAccess; }
    @Override public RandomSource getRandom() { return random; }
    public long getGameTime() { return gameTime; }

    @Override public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, defaultState(pos)); }
    // what a never-set position holds (ServerLevel: the flat world's stone floor)
    protected BlockState defaultState(BlockPos pos) { return Blocks.AIR.defaultBlockState(); }
    @Override public @Nullable BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state == defaultState(pos)) states.remove(pos); else states.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            BlockEntity gone = blockEntities.remove(pos);
            if (gone != null) gone.setRemoved();
        } else if (blockEntities.get(pos) != null) blockEntities.get(pos).setBlockState(state);
        if (state.getBlock() instanceof EntityBlock eb && !blockEntities.containsKey(pos)) {
            BlockEntity be = eb.newBlockEntity(pos, state);
            if (be != null) setBlockEntity(be);
        }
        if ((flags & Block.UPDATE_CLIENTS) != 0) sendBlockUpdated(pos, old, state, flags);
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && depth < 512) {
            depth++;
            try {
                for (Direction dir : Direction.values()) {
                    BlockPos np = pos.relative(dir);
                    BlockState ns = getBlockState(np);
                    if (ns.isAir()) continue;
                    Block.updateOrDestroy(ns, ns.updateShape(this, this, np, dir.getOpposite(), pos, getBlockState(pos), random), this, np, flags);
                }
            } finally { depth--; }
        }
        return true;
    }

    @Override public boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (drop) Block.dropResources(state, this, pos, getBlockEntity(pos));
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public void setBlockEntity(BlockEntity be) {
        BlockPos pos = be.getBlockPos().immutable();
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) old.setRemoved();
        be.setLevel(this);
        onBlockEntityAdded(be);
    }

    public List<BlockEntity> blockEntities() { return List.copyOf(blockEntities.values()); }
    protected void onBlockEntityAdded(BlockEntity be) { Hooks.get().blockEntityLoad(be, this); be.onLoad(); }
    public void sendBlockUpdated(BlockPos pos, BlockState old, BlockState now, int flags) {}

    @Override public boolean addFreshEntity(Entity entity) { if (!entities.contains(entity)) entities.add(entity); entity.setLevel(this); return true; }
    public List<Entity> getEntities() { entities.removeIf(Entity::isRemoved); return List.copyOf(entities); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntities().stream().filter(e -> type.isInstance(e) && box.contains(e.position())).map(type::cast).toList(); }
    public void tickEntities() { gameTime++; for (Entity e : getEntities()) e.tick(); entities.removeIf(Entity::isRemoved); }
}
