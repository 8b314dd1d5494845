/*
 * Registrar backed by a Forge DeferredRegister in the mostlight namespace. Each new instance
 * records its register in a shared static list. registerAll then attaches every recorded register
 * to the mod event bus in a single pass.
 */
package com.drarovo.mostlight.forge.platform;

import com.drarovo.mostlight.platform.Registrar;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;

public final class ForgeRegistrar<T> implements Registrar<T> {
    private static final List<DeferredRegister<?>> ALL = new ArrayList<>();

    private final DeferredRegister<T> register;

    ForgeRegistrar(ResourceKey<? extends Registry<T>> registry) {
        this.register = DeferredRegister.create(registry, "mostlight");
        // Recording the register here is the only way registerAll finds it, so a registrar built
        // after registerAll runs is never attached.
        ALL.add(this.register);
    }

    @Override
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        // The returned supplier resolves only after Forge has run the deferred registration.
        return register.register(name, factory);
    }

    /** Liga todos os registers criados no bus do mod. */
    public static void registerAll(IEventBus modBus) {
        ALL.forEach(register -> register.register(modBus));
    }
}
