/*
 * Registers each object at once into the built-in registry named by a key, under the mostlight
 * namespace, and returns a supplier of that registered value.
 */
package com.drarovo.mostlight.fabric.platform;

import com.drarovo.mostlight.platform.Registrar;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/// Registration under Fabric: every object goes straight into its built-in registry.
final class FabricRegistrar<T> implements Registrar<T> {
private final Registry<T> registry;
@SuppressWarnings("unchecked")
FabricRegistrar(ResourceKey<? extends Registry<T>> key) {
// Looked up once in the root registry; the unchecked cast relies on the key naming a registry of
// T.
this.registry = (Registry<T>) BuiltInRegistries.REGISTRY.getValue(key.identifier());
if (this.registry == null) {
throw new IllegalArgumentException("Unknown registry " + key.identifier());
}
}
@Override
public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
// factory.get runs now, so registration happens during this call and the returned supplier always
// gives that same instance.
I value = Registry.register(this.registry,
Identifier.fromNamespaceAndPath("mostlight", name), factory.get());
return () -> value;
}
}
