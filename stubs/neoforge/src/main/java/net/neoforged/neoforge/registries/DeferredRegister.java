// Stand-in for NeoForge's DeferredRegister: entries are created and registered when RegisterEvent reaches their registry.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
public final class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<Identifier, Supplier<? extends T>> factories = new LinkedHashMap<>();
	private final Map<Identifier, T> values = new HashMap<>();
	private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }
	/**
	 * A duplicate name silently replaces the earlier factory, and the supplier gives null before
	 * registration, whereas NeoForge rejects duplicates and its holder throws when unbound.
	 */
	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
		Identifier id = Identifier.fromNamespaceAndPath(namespace, name);
		factories.put(id, factory);
		return () -> (I) values.get(id);
	}
	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> event.register(registryKey, helper -> factories.forEach((id, f) -> { values.put(id, f.get()); helper.register(id, values.get(id)); })));
	}
}
