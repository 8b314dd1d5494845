/*
 * Runs game tests from the server tick, one batch at a time, in a grid of cleared plots offset
 * from the world spawn. start changes some world settings and installs a single static runner. The
 * server must then call tick every tick: it places a batch, waits for pending light work, starts
 * every test in the batch and ticks them all until each is done, then moves to the next batch.
 * After the last batch, finish logs the failures and asks the server to stop, and the JVM exits
 * with status 1 if a required test failed.
 */
package com.drarovo.mostlight.test.framework;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Runs the registered game tests batch by batch; only one run can be active at a time.
 */
public final class GameTestRunner {

  private static final Logger LOGGER = LogManager.getLogger("GameTestRunner");

  private static final int PER_ROW = 8;
  private static final int GAP = 5;
  private static final int AREA_Y = 200;
  private static final int AREA_OFFSET = 64;

  private static final int MAX_SETUP_TICKS = 200;

  /**
   * The one active run. tick does nothing while this is null, and finish clears it, so start
   * accepts a new run only after the previous one has finished.
   */
  private static GameTestRunner running;

  private final MinecraftServer server;
  private final ServerWorld level;
  private final BlockPos areaCorner;
  private final List<List<TestFunction>> batches = new ArrayList<>();
  private final List<GameTestInfo> finished = new ArrayList<>();
  private final List<GameTestInfo> current = new ArrayList<>();

    private int nextBatch;
    /**
     * Counts tests placed across all batches and is never reset, so each test in the run gets its
     * own grid slot; if the first batch has 8 tests, the next batch starts on row 1.
     */
    private int placed;
    /**
     * Set once a batch has been placed but its tests have not started yet.
     */
    private boolean pendingStart;
    private int setupTicks;

  private GameTestRunner(MinecraftServer server, List<TestFunction> tests) {
    this.server = server;
    level = server.func_241755_D_();
    BlockPos spawn = level.func_241135_u_();
    areaCorner = new BlockPos(spawn.func_177958_n() + AREA_OFFSET, AREA_Y,
        spawn.func_177952_p() + AREA_OFFSET);
    // LinkedHashMap keeps batches in the order their names first appear, and each batch keeps the
    // tests in list order. Every batch list holds at least one test, which placeBatch relies on
    // for its log line.
    Map<String, List<TestFunction>> byBatch = new LinkedHashMap<>();
    for (TestFunction test : tests) {
      byBatch.computeIfAbsent(test.getBatchName(), k -> new ArrayList<>()).add(test);
    }
    batches.addAll(byBatch.values());
  }

  /**
   * While a run is active the call returns at once, so the given tests are dropped rather than
   * queued.
   */
  public static void start(MinecraftServer server, List<TestFunction> tests) {
    if (running != null) {
      return;
    }
    ServerWorld overworld = server.func_241755_D_();
    GameRules rules = overworld.func_82736_K();
    rules.func_223585_a(GameRules.field_223601_d).func_223570_a(false, server);
    rules.func_223585_a(GameRules.field_223607_j).func_223570_a(false, server);
    rules.func_223585_a(GameRules.field_223617_t).func_223570_a(false, server);
    overworld.func_241114_a_(6000L);
    running = new GameTestRunner(server, tests);
    LOGGER.info("Running {} game tests in {} batches", tests.size(), running.batches.size());
  }

  public static void tick(MinecraftServer server) {
    if (running != null && running.server == server) {
      running.tickRun();
    }
  }

  /**
   * On the first tick current is empty, so the done-check passes and batch 0 is placed. With no
   * tests at all, batches is empty and finish runs on that first tick.
   */
  private void tickRun() {
    level.func_72863_F().func_212863_j_().func_215588_z_();
    if (pendingStart) {
      // The post-increment caps the wait: tests start once the pending check turns false or after
      // 200 waiting ticks, whichever comes first.
      if (setupTicks++ < MAX_SETUP_TICKS
          && level.func_72863_F().func_212863_j_().func_215570_a()) {
        return; // light updates are still pending, wait up to MAX_SETUP_TICKS
      }
      setupTicks = 0;
      pendingStart = false;
      for (GameTestInfo info : current) {
        info.start(new GameTestHelper(info));
      }
    }
    for (GameTestInfo info : current) {
      info.tick();
    }
    // A batch ends only when every one of its tests reports done, so one unfinished test holds
    // back all later batches.
    for (GameTestInfo info : current) {
      if (!info.isDone()) {
        return;
      }
    }
    finished.addAll(current);
    current.clear();
    if (nextBatch < batches.size()) {
      placeBatch(batches.get(nextBatch++));
    } else {
      finish();
    }
  }

  private void placeBatch(List<TestFunction> batch) {
    LOGGER.info("Running test batch '{}' ({} tests)", batch.get(0).getBatchName(), batch.size());
    for (TestFunction test : batch) {
      int index = placed++;
      // Slots fill rows of PER_ROW along x, 14 blocks apart. For example, index 10 gives column 2
      // and row 1, an offset of (28, 0, 14) from areaCorner.
      BlockPos origin =
          areaCorner.func_177982_a((index % PER_ROW) * 14, 0, (index / PER_ROW) * 14);
      clear(origin);
      current.add(new GameTestInfo(test, level, origin));
    }
    // The tests are created now but started on a later tick, after the setup wait in tickRun.
    pendingStart = true;
  }

  private void clear(BlockPos origin) {
    // The box runs from 3 blocks below the origin on each axis to 12 blocks beyond it horizontally
    // and 25 blocks above it.
    BlockPos min = origin.func_177982_a(-3, -3, -3);
    BlockPos max = origin.func_177982_a(12, 25, 12);
    // Force-load the chunks covering the area so everything in it can be cleared
    for (int cx = min.func_177958_n() >> 4; cx <= max.func_177958_n() >> 4; cx++) {
      // The shift by 4 floors to chunk coordinates even for negative values; for example, x = -3
      // gives chunk -1.
      for (int cz = min.func_177952_p() >> 4; cz <= max.func_177952_p() >> 4; cz++) {
        level.func_217458_b(cx, cz, true);
      }
    }
    BlockState stone = Blocks.field_150348_b.func_176223_P();
    BlockState grass = Blocks.field_196658_i.func_176223_P();
    BlockState air = Blocks.field_150350_a.func_176223_P();
    for (BlockPos pos : BlockPos.func_218278_a(min, max)) {
      int y = pos.func_177956_o() - origin.func_177956_o();
      // Layers depend on height relative to the origin. With an origin at y 200, blocks at 198 and
      // below become stone, 199 becomes grass, and 200 and above become air.
      level.func_180501_a(pos, y < -1 ? stone : y == -1 ? grass : air, 18);
    }
    AxisAlignedBB box = new AxisAlignedBB(min, max.func_177982_a(1, 1, 1));
    // Players inside the box are left in place; every other entity is removed.
    for (Entity entity : level.func_175674_a(null, box, e -> !(e instanceof ServerPlayerEntity))) {
      entity.func_70106_y();
    }
  }

  private void finish() {
    // Cleared first, so later ticks no longer reach this runner.
    running = null;
    List<GameTestInfo> failedRequired = new ArrayList<>();
    List<GameTestInfo> failedOptional = new ArrayList<>();
    int required = 0;
    for (GameTestInfo info : finished) {
      boolean isRequired = info.function().isRequired();
      if (isRequired) {
        required++;
      }
      // A test counts as failed exactly when it recorded an error.
      if (info.error() != null) {
        (isRequired ? failedRequired : failedOptional).add(info);
      }
    }
    for (GameTestInfo info : failedOptional) {
      LOGGER.warn("(optional) {}", describe(info));
    }
    for (GameTestInfo info : failedRequired) {
      LOGGER.error(describe(info));
    }
    if (failedRequired.isEmpty()) {
      LOGGER.info("All {} required tests passed :)", required);
    } else {
      LOGGER.info("{} required tests failed :(", failedRequired.size());
    }
    if (!failedOptional.isEmpty()) {
      LOGGER.info("{} optional tests failed", failedOptional.size());
    }
    LOGGER.info("Game tests done ({} run), stopping the server", finished.size());
    // The exit thread starts before the stop request, so it is already waiting when the server
    // thread ends.
    if (!failedRequired.isEmpty()) {
      exitWithFailure(server.func_213170_ax());
    }
    server.func_71263_m(false);
  }

  private static String describe(GameTestInfo info) {
    Throwable error = info.error();
    BlockPos at = info.origin();
    // An assertion failure reports its own absolute position when it has one. Any other error is
    // also logged with its stack trace.
    if (error instanceof GameTestAssertException) {
      BlockPos pos = ((GameTestAssertException) error).getAbsolutePos();
      if (pos != null) {
        at = pos;
      }
    } else {
      LOGGER.error("{} threw", info.function().getTestName(), error);
    }
    return info.function().getTestName() + " failed at " + at.func_177958_n() + ", "
        + at.func_177956_o() + ", " + at.func_177952_p() + ": " + message(error);
  }

  private static String message(Throwable error) {
    // Other exceptions are unwrapped recursively to their deepest cause, so the message of the
    // root error is shown. Assertion exceptions keep their own message.
    if (error.getCause() != null && !(error instanceof GameTestAssertException)) {
      return message(error.getCause());
    }
    return error.getMessage() != null ? error.getMessage() : error.toString();
  }

  /**
   * Starts a non-daemon thread that waits for the server thread to end and then exits the JVM
   * with status {@code 1}.
   *
   * @param serverThread the {@code MinecraftServer} thread
   */
  private static void exitWithFailure(Thread serverThread) {
    Thread exit = new Thread(() -> {
      try {
        serverThread.join();
      } catch (InterruptedException e) {
        // Restores the interrupt flag; the JVM still exits with status 1.
        Thread.currentThread().interrupt();
      }
      System.exit(1);
    }, "GameTest exit");
    exit.setDaemon(false);
    exit.start();
  }
}
