// Stand-in for Minecraft's MappedRegistry: entries by id, by value and by network index.
package net.minecraft.core;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;
import org.jetbrains.annotations.*;
public class MappedRegistry<T> implements WritableRegistry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final @Nullable Identifier defaultKey;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final List<Holder.Reference<T>> byIndex = new ArrayList<>();
	public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this(key, null); }
	public MappedRegistry(ResourceKey<? extends Registry<T>> key, @Nullable Identifier defaultKey) { this.key = key; this.defaultKey = defaultKey; }
	public ResourceKey<? extends Registry<T>> key() { return key; }
	/**
	 * No frozen state is checked, unlike Minecraft's registry, which throws once it is frozen.
	 */
	public synchronized Holder.Reference<T> register(ResourceKey<T> entry, T value, RegistrationInfo info) {
		if (byId.containsKey(entry.identifier())) throw new IllegalStateException("Adding duplicate key '" + entry + "' to registry " + key.identifier());
		if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.identifier());
		Holder.Reference<T> holder = new Holder.Reference<>(entry, value);
		byId.put(entry.identifier(), holder); byValue.put(value, holder); byIndex.add(holder);
		return holder;
	}
	public T getValue(Identifier id) {
		Holder.Reference<T> h = id == null ? null : byId.get(id);
		// With a default id, an unknown or null id gives the default entry, as Minecraft's
		// defaulted registry does; without one it gives null.
		if (h == null && defaultKey != null) h = byId.get(defaultKey);
		return h == null ? null : h.value();
	}
	public Identifier getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h != null ? h.key().identifier() : defaultKey; }
	public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)); }
	public Holder.Reference<T> byIdOrNull(int id) { return id >= 0 && id < byIndex.size() ? byIndex.get(id) : null; }
	public int getId(T value) { Holder.Reference<T> h = byValue.get(value); return h == null ? -1 : byIndex.indexOf(h); }
	public Set<Identifier> keySet() { return java.util.Collections.unmodifiableSet(byId.keySet()); }
	public int size() { return byId.size(); }
	public Stream<Holder.Reference<T>> listElements() { return List.copyOf(byIndex).stream(); }
	public Holder<T> wrapAsHolder(T value) { Holder.Reference<T> h = byValue.get(value); return h != null ? h : Holder.direct(value); }
	public String toString() { return "Registry[" + key.identifier() + "]"; }
}
