// Stand-in for Minecraft's game-test runner: every TEST_INSTANCE, batch by batch, each in its own cleared area.
package net.minecraft.gametest.framework;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import org.slf4j.*;
public final class GameTestRunner {
	static final Logger LOGGER = LoggerFactory.getLogger("GameTest");
	public static int runAll(MinecraftServer server) {
		Map<Holder<TestEnvironmentDefinition<?>>, List<Holder.Reference<GameTestInstance>>> batches = new LinkedHashMap<>();
		server.registryAccess().lookupOrThrow(Registries.TEST_INSTANCE).listElements().filter(h -> !h.value().info().manualOnly())
				.forEach(h -> batches.computeIfAbsent(h.value().info().environment(), k -> new ArrayList<>()).add(h));
		int passed = 0, failed = 0, z = 0;
		for (var batch : batches.entrySet()) {
			batch.getKey().value().setup(server.overworld());
			List<GameTestHelper> tests = new ArrayList<>();
			// Each test runs once here, since maxAttempts and requiredSuccesses are never read,
			// whereas Minecraft retries tests by them.
			for (var h : batch.getValue()) tests.add(new GameTestHelper(server.overworld(), new BlockPos(tests.size() * 24, -61, z), h.key().identifier().toString(), h.value()));
			z += 24;
			while (tests.stream().anyMatch(t -> !t.done)) { server.tick(); tests.forEach(GameTestHelper::tick); }
			batch.getKey().value().teardown(server.overworld());
			for (GameTestHelper t : tests) {
				if (t.error == null) passed++;
				else if (t.test.info().required()) { failed++; LOGGER.error("{} failed: {}", t.name, t.error); }
				else LOGGER.warn("{} failed (optional): {}", t.name, t.error);
			}
		}
		LOGGER.info("{} passed, {} failed", passed, failed);
		return failed == 0 ? 0 : 1;
	}
}
