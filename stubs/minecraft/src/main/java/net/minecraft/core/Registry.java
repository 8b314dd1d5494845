// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
public interface Registry<T> extends HolderLookup.RegistryLookup<T>, Iterable<T> {
	ResourceKey<? extends Registry<T>> key();
	T getValue(Identifier id);
	Identifier getKey(T value);
	Optional<Holder.Reference<T>> get(Identifier id);
	Holder.Reference<T> byIdOrNull(int id);
	int getId(T value);
	Set<Identifier> keySet();
	Holder<T> wrapAsHolder(T value);
	int size();
	default T getValue(ResourceKey<T> key) { return key == null ? null : getValue(key.identifier()); }
	default T byId(int id) { Holder.Reference<T> h = byIdOrNull(id); return h == null ? null : h.value(); }
	default Optional<T> getOptional(Identifier id) { return get(id).map(Holder.Reference::value); }
	default Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return get(key.identifier()); }
	default boolean containsKey(Identifier id) { return get(id).isPresent(); }
	default Stream<T> stream() { return listElements().map(Holder.Reference::value); }
	default Set<java.util.Map.Entry<ResourceKey<T>, T>> entrySet() { return listElements().collect(java.util.stream.Collectors.toMap(Holder.Reference::key, Holder.Reference::value, (a, b) -> a, java.util.LinkedHashMap::new)).entrySet(); }
	default java.util.Iterator<T> iterator() { return stream().iterator(); }
	default Codec<Holder<T>> holderByNameCodec() { return Identifier.CODEC.flatXmap(id -> get(id).<DataResult<Holder<T>>>map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown registry key: " + id)),
			h -> h.unwrapKey().map(k -> DataResult.success(k.identifier())).orElseGet(() -> DataResult.error(() -> "Unregistered holder " + h))); }
	@SuppressWarnings({"unchecked", "rawtypes"})
	static <T> T register(Registry<? super T> registry, Identifier id, T value) { ((WritableRegistry) registry).register(ResourceKey.create((ResourceKey) registry.key(), id), value, RegistrationInfo.BUILT_IN); return value; }
	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { ((WritableRegistry<V>) registry).register(key, value, RegistrationInfo.BUILT_IN); return value; }
}
