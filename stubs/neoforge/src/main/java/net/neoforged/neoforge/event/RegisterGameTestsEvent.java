// Stand-in for NeoForge's RegisterGameTestsEvent (mod bus): writes into the server's test registries.
package net.neoforged.neoforge.event;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.gametest.framework.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class RegisterGameTestsEvent extends Event implements IModBusEvent {
	private final RegistryAccess access;
	public RegisterGameTestsEvent(RegistryAccess access) { this.access = access; }
	public Holder<TestEnvironmentDefinition<?>> registerEnvironment(Identifier id, TestEnvironmentDefinition<?> definition) { return register(Registries.TEST_ENVIRONMENT, id, definition); }
	public void registerTest(Identifier id, GameTestInstance test) { register(Registries.TEST_INSTANCE, id, test); }
	private <T> Holder<T> register(ResourceKey<Registry<T>> key, Identifier id, T value) { return ((WritableRegistry<T>) access.lookupOrThrow(key)).register(ResourceKey.create(key, id), value, RegistrationInfo.BUILT_IN); }
}
