/*
 * Holds the state of one running test and advances it tick by tick. start runs the test method
 * once. After that, each tick call runs the due delayed tasks, then the per-tick hooks, then the
 * timeout check, then the success checks, and it stops as soon as the test is done. succeed and
 * fail only act the first time, so the first outcome recorded is final. GameTestHelper fills the
 * three task lists through runAt, onEachTick and succeedWhen.
 */
package com.drarovo.mostlight.test.framework;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import org.jetbrains.annotations.Nullable;

/**
 * Mutable state for one running test: the scheduled tasks, the outcome, and the tick counter.
 */
final class GameTestInfo {
    private final TestFunction function;
    private final ServerWorld level;
    private final BlockPos origin;

    private static final class Scheduled {
        final long tick;
        final Runnable task;

        Scheduled(long tick, Runnable task) {
            this.tick = tick;
            this.task = task;
        }
    }

    /**
     * Tasks due on the same tick run in the order they were added. A task added for the current
     * tick runs on the next tick call: with tickCount 5, a task scheduled for 5 runs after the
     * counter moves to 6.
     */
    private final List<Scheduled> scheduled = new ArrayList<>();
    private final List<Runnable> eachTick = new ArrayList<>();
    private final List<Runnable> succeedWhen = new ArrayList<>();

    /**
     * Keeps the latest failure from a success check, so that a timeout reports why the condition
     * never held instead of a generic message.
     */
    @Nullable
    private GameTestAssertException lastSequenceError;

    private long tickCount;
    private boolean started;
    private boolean done;
    @Nullable
    private Throwable error;

    GameTestInfo(TestFunction function, ServerWorld level, BlockPos origin) {
        this.function = function;
        this.level = level;
        this.origin = origin;
    }

    TestFunction function() {
        return function;
    }

    ServerWorld level() {
        return level;
    }

    BlockPos origin() {
        return origin;
    }

    long tickCount() {
        return tickCount;
    }

    boolean isDone() {
        return done;
    }

    @Nullable
    Throwable error() {
        return error;
    }

    void runAt(long tick, Runnable task) {
        scheduled.add(new Scheduled(tick, task));
    }

    void onEachTick(Runnable task) {
        eachTick.add(task);
    }

    void succeedWhen(Runnable check) {
        succeedWhen.add(check);
    }

    void succeed() {
        if (!done) {
            done = true;
        }
    }

    void fail(Throwable cause) {
        if (!done) {
            done = true;
            error = cause;
        }
    }

    /** Runs the test method itself; anything it throws fails the test. */
    void start(GameTestHelper helper) {
        started = true;
        try {
            function.run(helper);
        } catch (Throwable t) {
            fail(t);
        }
    }

    /** Advances one tick: runs due tasks, per-tick hooks, the timeout, and the success checks. */
    void tick() {
        // Before start, tick does nothing and the counter stays put, so the first tick that runs
        // sees tickCount 1.
        if (!started || done) {
            return;
        }
        tickCount++;
        try {
            // Snapshot the due tasks before running: a handler can schedule more work, and that
            // mustn't modify the list mid-iteration.
            List<Scheduled> due = new ArrayList<>();
            for (Scheduled s : scheduled) {
                if (s.tick <= tickCount) {
                    due.add(s);
                }
            }
            // Due tasks leave the list before any of them runs, so each task runs at most once,
            // even when it schedules more work.
            scheduled.removeAll(due);
            for (Scheduled s : due) {
                s.task.run();
                // A task that ends the test stops the tick at once; the remaining due tasks have
                // already been removed, so they never run.
                if (done) {
                    return;
                }
            }
            // Iterating over a copy lets a hook add more hooks; the new ones first run on the next
            // tick.
            for (Runnable task : new ArrayList<>(eachTick)) {
                task.run();
                if (done) {
                    return;
                }
            }
            // The timeout is checked before the success checks, so with a limit of 100, tickCount
            // 100 fails the test even if a succeedWhen condition became true on that tick.
            if (tickCount >= function.getMaxTicks()) {
                fail(lastSequenceError != null
                        ? lastSequenceError
                        : new GameTestAssertException("Didn't succeed or fail within "
                                + function.getMaxTicks() + " ticks"));
                return;
            }
            // The first check that runs without throwing passes the test. Only
            // GameTestAssertException means "not yet"; any other exception reaches the outer catch
            // and fails the test.
            for (Runnable check : new ArrayList<>(succeedWhen)) {
                try {
                    check.run();
                    succeed();
                    return;
                } catch (GameTestAssertException e) {
                    lastSequenceError = e;
                }
            }
        } catch (Throwable t) {
            // Catches whatever a delayed task, a hook or a success check throws, and records it as
            // the test's failure.
            fail(t);
        }
    }
}
