package com.drarovo.mostlight.test.framework;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.server.ServerWorld;

import org.jetbrains.annotations.Nullable;

/**
 * The facade a {@link GameTest} method talks to. Positions are template-relative and are offset to
 * absolute world coordinates internally.
 *
 * <p>Failures are raised as {@link GameTestAssertException}. {@link #succeed()} / {@link #succeedWhen}
 * mark a test passed, {@link #runAfterDelay} and {@link #onEachTick} schedule work across ticks.
 */
public class GameTestHelper {
    /** Size of the test structure volume. */
    public static final int SIZE_X = 9;
    public static final int SIZE_Y = 5;
    public static final int SIZE_Z = 9;

    private final GameTestInfo info;

    GameTestHelper(GameTestInfo info) {
        this.info = info;
    }

    public ServerWorld getLevel() {
        return info.level();
    }

    /** Converts a template-relative position to an absolute world position. */
    public BlockPos absolutePos(BlockPos relative) {
        // With origin (100, 64, 200), relative (1, 2, 3) is absolute (101, 66, 203).
        return info.origin().func_177971_a(relative);
    }

    /** Inverse of {@link #absolutePos}: an absolute world position back to a template-relative one. */
    public BlockPos relativePos(BlockPos absolute) {
        return absolute.func_177973_b(info.origin());
    }

    public BlockState getBlockState(BlockPos relative) {
        return getLevel().func_180495_p(absolutePos(relative));
    }

    @Nullable
    public TileEntity getBlockEntity(BlockPos relative) {
        return getLevel().func_175625_s(absolutePos(relative));
    }

    public void setBlock(BlockPos relative, Block block) {
        setBlock(relative, block.func_176223_P());
    }

    public void setBlock(BlockPos relative, BlockState state) {
        getLevel().func_180501_a(absolutePos(relative), state, 3);
    }

    public void destroyBlock(BlockPos relative) {
        getLevel().func_175655_b(absolutePos(relative), true);
    }

    /** {@code player} right-clicks the block at {@code relative}, falling back to the held item. */
    public void useBlock(BlockPos relative, PlayerEntity player) {
        BlockPos absolute = absolutePos(relative);
        // The hit is synthetic: its side is always NORTH and its point is derived from the
        // absolute position, so a block that checks the clicked face always sees NORTH.
        BlockRayTraceResult hit = new BlockRayTraceResult(
                Vector3d.func_237489_a_(absolute), Direction.NORTH, absolute, true);
        // Always the main hand; the off hand is never tried.
        ActionResultType result = getLevel().func_180495_p(absolute)
                .func_227031_a_(getLevel(), player, Hand.MAIN_HAND, hit);
        if (!result.func_226246_a_()) {
            // Block didn't consume the click — use the held item on it instead.
            player.func_184586_b(Hand.MAIN_HAND).func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, hit));
        }
    }

    /** Calls {@code consumer} on every position in the structure volume, relative coordinates. */
    public void forEveryBlockInStructure(Consumer<BlockPos> consumer) {
        // The corners passed are (0, 1, 0) and (8, 5, 8), both inclusive; y starts at 1, not 0.
        for (BlockPos pos : BlockPos.func_191531_b(0, 1, 0, SIZE_X - 1, SIZE_Y, SIZE_Z - 1)) {
            // The iterated position is mutable, so it is copied.
            consumer.accept(pos.func_185334_h());
        }
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) throw new GameTestAssertException(message);
    }

    public void assertFalse(boolean condition, String message) {
        if (condition) throw new GameTestAssertException(message);
    }

    public void assertBlockPresent(Block block, BlockPos relative) {
        // The message shows the relative position, but the exception carries the absolute one.
        BlockState state = getBlockState(relative);
        if (!state.func_203425_a(block)) {
            throw new GameTestAssertException("Expected " + Registry.field_212618_g.func_177774_c(block)
                    + ", got " + Registry.field_212618_g.func_177774_c(state.func_177230_c())
                    + " at " + relative.func_229422_x_(), absolutePos(relative));
        }
    }

    public void assertBlockNotPresent(Block block, BlockPos relative) {
        BlockState state = getBlockState(relative);
        if (state.func_203425_a(block)) {
            throw new GameTestAssertException("Did not expect "
                    + Registry.field_212618_g.func_177774_c(block) + " at " + relative.func_229422_x_(),
                    absolutePos(relative));
        }
    }

    /** Asserts a single property value of the block at {@code relative}. */
    public <T extends Comparable<T>> void assertBlockProperty(BlockPos relative, Property<T> property, T expected) {
        BlockState state = getBlockState(relative);
        // Checked first so a missing property fails with its own message instead of whatever the
        // read below does.
        if (!state.func_235901_b_(property)) {
            throw new GameTestAssertException("Block "
                    + Registry.field_212618_g.func_177774_c(state.func_177230_c())
                    + " has no property " + property.func_177701_a(), absolutePos(relative));
        }
        T actual = state.func_177229_b(property);
        // A null expected never matches and fails the assertion.
        if (!actual.equals(expected)) {
            throw new GameTestAssertException("Expected property " + property.func_177701_a()
                    + " to be " + expected + ", is " + actual, absolutePos(relative));
        }
    }

    /** Asserts a live item entity of {@code item} lies within {@code range} blocks of {@code relative}. */
    public void assertItemEntityPresent(Item item, BlockPos relative, double range) {
        BlockPos absolute = absolutePos(relative);
        Vector3d center = Vector3d.func_237489_a_(absolute);
        // Candidates come from a box around the block; each is checked again against range from
        // center below.
        List<ItemEntity> items = getLevel().func_217357_a(ItemEntity.class,
                new AxisAlignedBB(absolute).func_186662_g(range));
        for (ItemEntity entity : items) {
            // Only live entities holding exactly this item count; stack size is ignored.
            if (entity.func_70089_S()
                    && entity.func_92059_d().func_77973_b() == item
                    && entity.func_213303_ch().func_72438_d(center) <= range) {
                return;
            }
        }
        throw new GameTestAssertException("Expected "
                + Registry.field_212630_s.func_177774_c(item) + " item", absolute);
    }

    /** Marks the test passed immediately. */
    public void succeed() {
        info.succeed();
    }

    /** Fails the test by throwing an assertion error with {@code message}. */
    public void fail(String message) {
        // Throws instead of recording. Inside a succeedWhen check the exception is caught and only
        // kept as the timeout cause, so the test goes on waiting.
        throw new GameTestAssertException(message);
    }

    /** Marks the test passed as soon as {@code check} runs without throwing. */
    public void succeedWhen(Runnable check) {
        // Checks run each tick after scheduled and per-tick tasks. A failing check keeps the test
        // waiting, and its last failure is reported if the test times out.
        info.succeedWhen(check);
    }

    /** Runs {@code task} once, {@code ticks} after the current tick. */
    public void runAfterDelay(long ticks, Runnable task) {
        // tick() increments the counter before collecting due tasks, so a delay of 0 or less runs
        // on the next tick. Delay 5 set during start runs on the fifth tick.
        info.runAt(info.tickCount() + ticks, task);
    }

    /** Runs {@code task} on every tick until the test finishes. */
    public void onEachTick(Runnable task) {
        // Runs before the timeout and success checks of each tick; a task added during a tick
        // first runs on the next one.
        info.onEachTick(task);
    }
}
