package com.drarovo.mostlight.block;

import com.drarovo.mostlight.MostLightConfig;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.component.ModComponents;
import com.drarovo.mostlight.item.ItemColor;
import com.drarovo.mostlight.platform.Services;
import com.drarovo.mostlight.registry.ModBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** A lamp: dye colour and lit in its state, finish and tone in its block entity. */
public class LampBlock extends Block implements EntityBlock {
    /** The dye colour; switch blocks carry it too, for their plate. */
    public static final EnumProperty<DyeColor> COLOR = EnumProperty.create("color", DyeColor.class);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    /** Which way the lamp faces; a wall lamp hangs on the block behind it. */
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;

    private final LampType type;

    public LampBlock(LampType type, BlockBehaviour.Properties properties) {
        // The light level is read from the config each time, so a changed file takes effect.
        super(properties.lightLevel(state -> isLit(state) ? MostLightConfig.LIGHT_LEVEL.get() : 0));
        this.type = type;
        // A new lamp is white and lit.
        registerDefaultState(defaultBlockState().setValue(COLOR, DyeColor.WHITE).setValue(LIT, true));
    }

    public LampType type() {
        return type;
    }

    public static DyeColor color(BlockState state) {
        return state.getValue(COLOR);
    }

    public static boolean isLit(BlockState state) {
        return state.hasProperty(LIT) && state.getValue(LIT);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(COLOR, LIT, FACING);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The loader's subclass, so it can pass the look to its models.
        return Services.PLATFORM.createLamp(pos, state);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The colour comes from the item; a wall lamp faces away from the face clicked, others face the player.
        Direction face = context.getClickedFace();
        Direction facing = type.placement() == Placement.WALL && face.getAxis().isHorizontal()
                ? face : context.getHorizontalDirection().getOpposite();
        BlockState state = defaultBlockState()
                .setValue(COLOR, ItemColor.of(context.getItemInHand()))
                .setValue(FACING, facing);
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    /** Whether the neighbour on `side` of `pos` holds something against that side. */
    public static boolean supports(LevelReader level, BlockPos pos, Direction side) {
        BlockPos neighbour = pos.relative(side);
        return level.getBlockState(neighbour).isFaceSturdy(level, neighbour, side.getOpposite());
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return switch (type.placement()) {
            case FLOOR, TALL -> supports(level, pos, Direction.DOWN);
            case CEILING -> supports(level, pos, Direction.UP);
            case WALL -> supports(level, pos, state.getValue(FACING).getOpposite());
            default -> true;
        };
    }

    @Override
    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos,
                                     Direction direction, BlockPos neighbourPos, BlockState neighbourState,
                                     RandomSource random) {
        // Losing its support breaks the lamp (and drops it).
        if (!state.canSurvive(level, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, level, ticks, pos, direction, neighbourPos, neighbourState, random);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        if (!level.isClientSide()) {
            // Finish and tone come from the item; a type without a finish keeps its default.
            LampFinish finish = type.hasFinish()
                    ? stack.getOrDefault(ModComponents.FINISH.get(), type.defaultFinish()) : type.defaultFinish();
            setLook(level, pos, state, finish, stack.getOrDefault(ModComponents.LIGHT_TONE.get(), LightTone.AUTO));
        }
    }

    /** Stores the look in the block entity, which sends it to clients. */
    public void setLook(Level level, BlockPos pos, BlockState state, LampFinish finish, LightTone tone) {
        if (level.getBlockEntity(pos) instanceof LampBlockEntity lamp) {
            lamp.setLook(finish, tone);
        }
    }

    /** Switches the lamp at `pos` on or off. */
    public void setLit(Level level, BlockPos pos, BlockState state, boolean lit) {
        if (isLit(state) != lit) {
            level.setBlock(pos, state.setValue(LIT, lit), Block.UPDATE_ALL);
        }
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        // Only an empty hand toggles; an item in hand (the wrench, another lamp) gets its own use.
        return stack.isEmpty() ? InteractionResult.TRY_WITH_EMPTY_HAND : InteractionResult.PASS;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        if (!level.isClientSide()) {
            setLit(level, pos, state, !isLit(state));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        // Dropped in code, not through loot tables: one item with the lamp's colour, finish and tone.
        return List.of(drop(state, blockEntity));
    }

    /** The item of this lamp with its look. */
    protected ItemStack drop(BlockState state, @Nullable BlockEntity blockEntity) {
        ItemStack stack = ModBlocks.stack(type, color(state));
        LampBlockEntity lamp = blockEntity instanceof LampBlockEntity entity ? entity : null;
        stack.set(ModComponents.FINISH.get(), lamp != null ? lamp.finish() : type.defaultFinish());
        stack.set(ModComponents.LIGHT_TONE.get(), lamp != null ? lamp.tone() : LightTone.AUTO);
        return stack;
    }
}
