// Stand-in for Minecraft's TestEnvironmentDefinition: what a batch sets up in the level before its tests run.
package net.minecraft.gametest.framework;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
public interface TestEnvironmentDefinition<T> {
	void setup(ServerLevel level);
	void teardown(ServerLevel level);
	record AllOf(List<Holder<TestEnvironmentDefinition<?>>> definitions) implements TestEnvironmentDefinition<Object> {
		public void setup(ServerLevel level) { definitions.forEach(d -> d.value().setup(level)); }
		public void teardown(ServerLevel level) { definitions.reversed().forEach(d -> d.value().teardown(level)); }
	}
}
