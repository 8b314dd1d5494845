// Stand-in for Minecraft's RegistryAccess: the registries a server or level holds.
package net.minecraft.core;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public interface RegistryAccess extends HolderLookup.Provider {
	<T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);
	Stream<Registry<?>> registries();
	default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key)); }
	@SuppressWarnings("unchecked")
	static RegistryAccess of(Collection<? extends Registry<?>> dynamic) {
		Map<Identifier, Registry<?>> own = new LinkedHashMap<>();
		for (Registry<?> r : dynamic) own.put(r.key().identifier(), r);
		return new RegistryAccess() {
			public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
				Registry<?> r = own.get(key.identifier());
				return Optional.ofNullable((Registry<T>) (r != null ? r : BuiltInRegistries.REGISTRY.getOptional(key.identifier()).orElse(null)));
			}
			public Stream<Registry<?>> registries() { return Stream.concat(own.values().stream(), BuiltInRegistries.REGISTRY.stream()); }
		};
	}
}
