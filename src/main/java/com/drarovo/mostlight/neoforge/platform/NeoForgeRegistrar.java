/*
 * Wraps one NeoForge DeferredRegister per registry under the mostlight namespace and records each
 * one in a static list. A single registerAll call can then attach them all to the mod bus.
 */
package com.drarovo.mostlight.neoforge.platform;

import com.drarovo.mostlight.platform.Registrar;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class NeoForgeRegistrar<T> implements Registrar<T> {
    private static final List<DeferredRegister<?>> ALL = new ArrayList<>();

    private final DeferredRegister<T> register;

    NeoForgeRegistrar(ResourceKey<? extends Registry<T>> registry) {
        this.register = DeferredRegister.create(registry, "mostlight");
        ALL.add(this.register);
    }

    @Override
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        // The returned supplier is a deferred holder whose value resolves only after the registry
        // event has run.
        return this.register.register(name, factory);
    }

    public static void registerAll(IEventBus modBus) {
        ALL.forEach(register -> register.register(modBus));
    }
}
