// Stand-in for Minecraft's RegistryAccess: the registries a server or level holds.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> key);
    Stream<Registry<?>> registries();
    default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return this.<T>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key)); }

    // The given (dynamic) registries first, then the built-in ones of BuiltInRegistries.REGISTRY.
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
