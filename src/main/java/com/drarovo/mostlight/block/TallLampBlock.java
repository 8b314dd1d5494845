/*
 * Keeps two stacked states of one lamp block, told apart by HALF, in step with each other.
 * Placement first checks for room above. setPlacedBy then writes the upper half as a copy of the
 * placed state. Shape updates and survival checks remove a half whose partner is gone, and look
 * and lit changes made on either half are copied to the other. The lower half keeps the lamp
 * type's own support rule through super, while the upper half only needs its lower half under it.
 * Only the lower half yields drops.
 */
package com.drarovo.mostlight.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.Nullable;

/** A lamp two blocks high: the halves share one look, go together and drop one item. */
public class TallLampBlock extends LampBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    public TallLampBlock(LampType type, BlockBehaviour.Properties properties) {
        super(type, properties);
        // The placed state is always the lower half; setPlacedBy adds the upper one.
        registerDefaultState(defaultBlockState().setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }

    /** Where the other half of the lamp at `pos` is. */
    private static BlockPos other(BlockPos pos, BlockState state) {
        // A lower half finds its partner above it, and an upper half finds it below.
        return state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos.above() : pos.below();
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The upper half needs room above.
        if (!context.getLevel().getBlockState(context.getClickedPos().above()).canBeReplaced(context)) {
            // A null state cancels the placement, so nothing is placed and no half-built lamp is
            // left.
            return null;
        }
        return super.getStateForPlacement(context);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The upper half goes in first, so the look below reaches both halves.
        level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
        super.setPlacedBy(level, pos, state, placer, stack);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        if (state.getValue(HALF) == DoubleBlockHalf.UPPER) {
            // The upper half stands on its lower half.
            BlockState below = level.getBlockState(pos.below());
            // Any other block below, or a lower half of another lamp block, makes the upper half
            // fail.
            return below.is(this) && below.getValue(HALF) == DoubleBlockHalf.LOWER;
        }
        return super.canSurvive(state, level, pos);
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
                                     Direction direction, BlockPos neighbourPos, BlockState neighbourState,
                                     RandomSource random) {
        DoubleBlockHalf half = state.getValue(HALF);
        // When the other half is gone this half goes too; only the lower half drops.
        if (direction == (half == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN)
                && !(neighbourState.is(this) && neighbourState.getValue(HALF) != half)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, level, ticks, pos, direction, neighbourPos, neighbourState, random);
    }

    @Override
    public void setLook(Level level, BlockPos pos, BlockState state, LampFinish finish, LightTone tone) {
        super.setLook(level, pos, state, finish, tone);
        // The partner's position comes from this half's HALF value.
        BlockPos other = other(pos, state);
        // The check skips the copy when the partner isn't this block, as before setPlacedBy has
        // written the upper half.
        if (level.getBlockState(other).is(this)) {
            // This calls super directly rather than this.setLook, so the partner doesn't copy the
            // change back and start an endless back-and-forth.
            super.setLook(level, other, level.getBlockState(other), finish, tone);
        }
    }

    @Override
    public void setLit(Level level, BlockPos pos, BlockState state, boolean lit) {
        super.setLit(level, pos, state, lit);
        BlockPos other = other(pos, state);
        if (level.getBlockState(other).is(this)) {
            // As with setLook, this calls super so the lit change is not mirrored back a second
            // time.
            super.setLit(level, other, level.getBlockState(other), lit);
        }
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        // The lower half drops the lamp; the upper half drops nothing.
        return state.getValue(HALF) == DoubleBlockHalf.LOWER ? super.getDrops(state, level, pos, blockEntity) : List.of();
    }
}
