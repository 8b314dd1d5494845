// Stand-in for Minecraft's FunctionGameTestInstance: a test whose body is a registered TEST_FUNCTION.
package net.minecraft.gametest.framework;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public class FunctionGameTestInstance extends GameTestInstance {
	private final ResourceKey<Consumer<GameTestHelper>> function;
	public FunctionGameTestInstance(ResourceKey<Consumer<GameTestHelper>> function, TestData<Holder<TestEnvironmentDefinition<?>>> info) { super(info); this.function = function; }
	public void run(GameTestHelper helper) { BuiltInRegistries.TEST_FUNCTION.getValue(function).accept(helper); }
}
