// Stand-in for NeoForge's RegisterEvent: posted on the mod bus once per registry; registers into that registry.
package net.neoforged.neoforge.registries;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class RegisterEvent extends Event implements IModBusEvent {
	private final Registry<?> registry;
	public RegisterEvent(Registry<?> registry) { this.registry = registry; }
	public ResourceKey<? extends Registry<?>> getRegistryKey() { return registry.key(); }
	public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) { if (key.equals(registry.key())) consumer.accept((id, value) -> Registry.register((Registry<T>) registry, id, value)); }
	public interface RegisterHelper<T> { void register(Identifier id, T value); }
}
