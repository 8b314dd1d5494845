package com.drarovo.mostlight.block;

import com.drarovo.mostlight.item.ItemColor;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.jetbrains.annotations.Nullable;

/**
 * A light strip lying on one or more faces of its neighbours. Each covered side runs along one of the
 * two axes across that face, in one of three slots; the layout (in the block entity) packs 3 bits per
 * side: bits 0-1 the slot, bit 2 which axis.
 */
public class LightStripBlock extends LampBlock {
    /** One property per side the strip covers. */
    public static final Map<Direction, BooleanProperty> SIDES = sides();
    /** Slot 1, first axis, on every side. */
    public static final int DEFAULT_LAYOUT = 37449;

    public LightStripBlock(LampType type, BlockBehaviour.Properties properties) {
        super(type, properties);
        BlockState state = defaultBlockState();
        for (BooleanProperty side : SIDES.values()) {
            state = state.setValue(side, false);
        }
        registerDefaultState(state);
    }

    private static Map<Direction, BooleanProperty> sides() {
        Map<Direction, BooleanProperty> sides = new EnumMap<>(Direction.class);
        for (Direction side : Direction.values()) {
            sides.put(side, BooleanProperty.create(side.getName()));
        }
        return sides;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // No facing: the sides say where the strip lies.
        builder.add(COLOR, LIT);
        SIDES.values().forEach(builder::add);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Placed into an existing strip, the item adds the side it is placed against.
        BlockState here = context.getLevel().getBlockState(context.getClickedPos());
        BlockState state = here.is(this) ? here
                : defaultBlockState().setValue(COLOR, ItemColor.of(context.getItemInHand()));
        Direction side = context.getClickedFace().getOpposite();
        return supports(context.getLevel(), context.getClickedPos(), side)
                ? state.setValue(SIDES.get(side), true) : null;
    }

    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        // A strip item of the same colour may add a side not yet covered.
        ItemStack stack = context.getItemInHand();
        return stack.is(asItem()) && ItemColor.of(stack) == color(state)
                && !state.getValue(SIDES.get(context.getClickedFace().getOpposite()));
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Every covered side needs its support; a strip with no side cannot stay.
        boolean any = false;
        for (Map.Entry<Direction, BooleanProperty> side : SIDES.entrySet()) {
            if (state.getValue(side.getValue())) {
                if (!supports(level, pos, side.getKey())) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    /** How many sides the strip covers. */
    public static int sideCount(BlockState state) {
        int n = 0;
        for (BooleanProperty side : SIDES.values()) {
            n += state.getValue(side) ? 1 : 0;
        }
        return n;
    }

    /** The covered side a click on `face` means: the side behind the face, else the face, else the first. */
    public static Direction clickedSide(BlockState state, Direction face) {
        if (state.getValue(SIDES.get(face.getOpposite()))) {
            return face.getOpposite();
        }
        if (state.getValue(SIDES.get(face))) {
            return face;
        }
        for (Direction side : Direction.values()) {
            if (state.getValue(SIDES.get(side))) {
                return side;
            }
        }
        return face;
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        // One item per covered side.
        ItemStack stack = drop(state, blockEntity);
        stack.setCount(sideCount(state));
        return List.of(stack);
    }

    // Segment packing: bits 0-2 side, 3-4 axis, 5-6 slot, 7-10 from level, 11-14 to level (levels 0-8).
    private static int segment(Direction side, Direction.Axis axis, int slot, int from, int to) {
        return side.ordinal() | axis.ordinal() << 3 | slot << 5 | from << 7 | to << 11;
    }

    /** The segments to draw: per covered side, 0-4 and 4-8 along that side's axis, in its slot. */
    public static int[] segments(BlockAndTintGetter level, BlockPos pos, BlockState state, int layout) {
        int[] out = new int[sideCount(state) * 2];
        int n = 0;
        for (Direction side : Direction.values()) {
            if (!state.getValue(SIDES.get(side))) {
                continue;
            }
            int bits = layout >> side.ordinal() * 3 & 7;
            Direction.Axis axis = across(side, bits >> 2);
            // Slot 3 is not used; it reads as the last slot.
            int slot = Math.min(bits & 3, 2);
            out[n++] = segment(side, axis, slot, 0, 4);
            out[n++] = segment(side, axis, slot, 4, 8);
        }
        return out;
    }

    /** The first (0) or second (1) of the two axes across a face, in X, Y, Z order. */
    static Direction.Axis across(Direction face, int which) {
        for (Direction.Axis axis : Direction.Axis.values()) {
            if (axis != face.getAxis() && which-- == 0) {
                return axis;
            }
        }
        throw new IllegalArgumentException("axis " + which);
    }

    public static Direction segmentSide(int segment) {
        return Direction.values()[segment & 7];
    }

    public static Direction.Axis segmentAxis(int segment) {
        return Direction.Axis.values()[segment >> 3 & 3];
    }

    public static int segmentSlot(int segment) {
        return segment >> 5 & 3;
    }

    public static int segmentFrom(int segment) {
        return segment >> 7 & 15;
    }

    public static int segmentTo(int segment) {
        return segment >> 11 & 15;
    }

    /** The axis the slots step along: neither the face's axis nor the strip's. */
    public static Direction.Axis slotAxis(Direction face, Direction.Axis axis) {
        for (Direction.Axis other : Direction.Axis.values()) {
            if (other != face.getAxis() && other != axis) {
                return other;
            }
        }
        throw new IllegalArgumentException(face + " " + axis);
    }
}
