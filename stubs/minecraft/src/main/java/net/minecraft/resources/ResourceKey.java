// Stand-in for Minecraft's ResourceKey (a registry's id plus an entry's id).
package net.minecraft.resources;
import com.mojang.serialization.*;
import net.minecraft.core.*;
/**
 * Keys compare by value here; Minecraft also interns them, so == holds there.
 */
public record ResourceKey<T>(Identifier registry, Identifier identifier) {
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) { return new ResourceKey<>(registry.identifier(), id); }
	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) { return new ResourceKey<>(Identifier.withDefaultNamespace("root"), id); }
	public static <T> Codec<ResourceKey<T>> codec(ResourceKey<? extends Registry<T>> registry) { return Identifier.CODEC.xmap(id -> create(registry, id), ResourceKey::identifier); }
	public String toString() { return "ResourceKey[" + registry + " / " + identifier + "]"; }
}
