// Stand-in for NeoForge's DeferredRegister: entries are created and registered when RegisterEvent reaches their registry.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<Identifier, Entry<T, ?>> entries = new LinkedHashMap<>();
    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        Entry<T, I> entry = new Entry<>(Identifier.fromNamespaceAndPath(namespace, name), factory);
        if (entries.putIfAbsent(entry.id, entry) != null) throw new IllegalArgumentException("Duplicate registration " + entry.id);
        return entry;
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> event.register(registryKey, helper -> entries.values().forEach(e -> e.create(helper))));
    }

    private static final class Entry<T, I extends T> implements Supplier<I> {
        private final Identifier id;
        private final Supplier<? extends I> factory;
        private I value;
        Entry(Identifier id, Supplier<? extends I> factory) { this.id = id; this.factory = factory; }
        void create(RegisterEvent.RegisterHelper<T> helper) { value = factory.get(); helper.register(id, value); }
        @Override public I get() { if (value == null) throw new IllegalStateException("Registry object " + id + " not registered yet"); return value; }
    }
}
