/*
 * A wall switch whose state holds its colour, facing and on/off. Placement only accepts a
 * horizontal face with a supporting wall behind, and updateShape removes the switch once that
 * support fails. Using it on the server flips POWERED, then sets every lamp found by lampsInRange
 * to the new value. Every lamp in reach thus ends up matching the switch rather than toggling on
 * its own. The drop is built from the state's colour, so a broken switch gives back an item of the
 * same colour.
 */
package com.drarovo.mostlight.link;

import com.drarovo.mostlight.MostLightConfig;
import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.item.ItemColor;
import com.drarovo.mostlight.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** A wall switch: using it turns every lamp within `switches.range` on or off with it. */
public class LightSwitchBlock extends Block {
    /** Which way the switch faces; the wall holding it is behind. */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * The switch's own on/off state; it starts false.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    /**
     * Used only to pick the dropped item.
     */
    private final ModBlocks.SwitchKind kind;

    public LightSwitchBlock(ModBlocks.SwitchKind kind, BlockBehaviour.Properties properties) {
        super(properties);
        this.kind = kind;
        // FACING keeps the property's default here; placement always sets it.
        registerDefaultState(defaultBlockState().setValue(LampBlock.COLOR, DyeColor.WHITE).setValue(POWERED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The colour tints the switch plate.
        builder.add(LampBlock.COLOR, FACING, POWERED);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Only on the side of a block.
        Direction face = context.getClickedFace();
        // Returning null refuses the placement for floor and ceiling clicks.
        if (!face.getAxis().isHorizontal()) {
            return null;
        }
        // The switch faces the way of the clicked face, so the block that was clicked is the wall
        // behind it.
        BlockState state = defaultBlockState()
                .setValue(LampBlock.COLOR, ItemColor.of(context.getItemInHand()))
                .setValue(FACING, face);
        // Also refuses the placement when the wall cannot hold it.
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // The wall is looked for opposite to FACING.
        return LampBlock.supports(level, pos, state.getValue(FACING).getOpposite());
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
                                     Direction direction, BlockPos neighbourPos, BlockState neighbourState,
                                     RandomSource random) {
        // The switch falls off (and drops) when its wall goes.
        if (!state.canSurvive(level, pos)) {
            // This check runs on every neighbour change, not only the wall's, so any change that
            // leaves the switch unsupported removes it.
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, level, ticks, pos, direction, neighbourPos, neighbourState, random);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        if (!level.isClientSide()) {
            // Example: a switch that is off turns on, and every lamp in range is set lit,
            // including ones that were already lit.
            boolean on = !state.getValue(POWERED);
            // UPDATE_ALL notifies neighbours and sends the change to clients.
            level.setBlock(pos, state.setValue(POWERED, on), Block.UPDATE_ALL);
            // Every lamp in reach takes the switch's state; the state is read again as a tall lamp's
            // other half may have changed already.
            for (BlockPos lamp : lampsInRange(level, pos)) {
                BlockState lampState = level.getBlockState(lamp);
                if (lampState.getBlock() instanceof LampBlock block) {
                    block.setLit(level, lamp, lampState, on);
                }
            }
        }
        // SUCCESS on both sides, though only the server changes anything.
        return InteractionResult.SUCCESS;
    }

    /** Every lamp position in the cube of half-side `switches.range` around the switch. */
    public static List<BlockPos> lampsInRange(BlockGetter level, BlockPos pos) {
        // Read on each call, so a changed setting applies at the next use. Example: range 8 scans
        // a 17 by 17 by 17 cube, 4913 positions; range 0 checks only the switch's own position.
        int range = MostLightConfig.SWITCH_RANGE.get();
        List<BlockPos> lamps = new ArrayList<>();
        for (BlockPos at : BlockPos.betweenClosed(pos.offset(-range, -range, -range), pos.offset(range, range, range))) {
            if (level.getBlockState(at).getBlock() instanceof LampBlock) {
                // The iterated position is mutable, so it is copied.
                lamps.add(at.immutable());
            }
        }
        return lamps;
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        // Dropped in code: one switch of its colour.
        return List.of(ModBlocks.switchStack(kind, LampBlock.color(state)));
    }
}
