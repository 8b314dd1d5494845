// Stand-in for Minecraft's game-test runner: every TEST_INSTANCE, batch by batch, each in its own cleared area.
package net.minecraft.gametest.framework;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GameTestRunner {
    static final Logger LOGGER = LoggerFactory.getLogger("GameTest");
    private static final int SPACING = 24, FLOOR_Y = -61;

    private GameTestRunner() {}

    private static final class Run {
        final String id; final GameTestInstance test; BlockPos origin; GameTestHelper helper; int attempts, successes; Boolean result;
        Run(String id, GameTestInstance test) { this.id = id; this.test = test; }
    }

    // runs all tests; prints "N passed, N failed"; 0 only when every required test passed
    public static int runAll(MinecraftServer server) {
        ServerLevel level = server.overworld();
        Registry<GameTestInstance> registry = server.registryAccess().lookupOrThrow(Registries.TEST_INSTANCE);
        Map<Holder<TestEnvironmentDefinition<?>>, List<Run>> batches = new LinkedHashMap<>();
        List<Map.Entry<ResourceKey<GameTestInstance>, GameTestInstance>> entries = new ArrayList<>(registry.entrySet());
        entries.sort(Comparator.comparing(e -> e.getKey().identifier().toString()));
        for (var e : entries) {
            if (e.getValue().info().manualOnly()) continue;
            batches.computeIfAbsent(e.getValue().info().environment(), k -> new ArrayList<>()).add(new Run(e.getKey().identifier().toString(), e.getValue()));
        }
        LOGGER.info("Running {} game tests in {} batches", batches.values().stream().mapToInt(List::size).sum(), batches.size());
        int passed = 0, failed = 0;
        List<String> optionalFailed = new ArrayList<>();
        int row = 0;
        for (var batch : batches.entrySet()) {
            batch.getKey().value().setup(level);
            List<Run> runs = batch.getValue();
            // the tests of a batch side by side along x, each batch on its own row along z
            for (int i = 0; i < runs.size(); i++) runs.get(i).origin = new BlockPos(i * SPACING, FLOOR_Y, row * SPACING);
            row++;
            runs.forEach(r -> start(level, r));
            while (runs.stream().anyMatch(r -> r.result == null)) {
                server.tick();
                for (Run r : runs) {
                    if (r.result != null) continue;
                    r.helper.tick();
                    if (!r.helper.done()) continue;
                    r.helper.removePlayers();
                    r.attempts++;
                    if (r.helper.passed()) r.successes++;
                    else LOGGER.error("{} failed (attempt {}): {}", r.id, r.attempts, r.helper.error());
                    TestData<?> info = r.test.info();
                    int needed = Math.max(1, info.requiredSuccesses()), left = Math.max(1, info.maxAttempts()) - r.attempts;
                    if (r.successes >= needed) r.result = true;
                    else if (needed - r.successes > left) r.result = false;
                    else start(level, r);
                }
            }
            batch.getKey().value().teardown(level);
            for (Run r : runs) {
                if (r.result) passed++;
                else if (r.test.info().required()) failed++;
                else optionalFailed.add(r.id);
            }
        }
        if (!optionalFailed.isEmpty()) LOGGER.warn("{} optional test(s) failed: {}", optionalFailed.size(), optionalFailed);
        LOGGER.info("{} passed, {} failed", passed, failed);
        return failed == 0 ? 0 : 1;
    }

    // a cleared area: stone floor at relative y 0, air above, no entities; then a fresh helper
    private static void start(ServerLevel level, Run r) {
        GameTestHelper helper = new GameTestHelper(level, r.origin, r.test);
        for (int x = 0; x < GameTestHelper.SIZE; x++)
            for (int y = 0; y < GameTestHelper.SIZE; y++)
                for (int z = 0; z < GameTestHelper.SIZE; z++)
                    level.setBlock(r.origin.offset(x, y, z), (y == 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState(), 2);
        level.getEntitiesOfClass(Entity.class, helper.getBounds().inflate(3)).forEach(Entity::discard);
        r.helper = helper;
    }
}
