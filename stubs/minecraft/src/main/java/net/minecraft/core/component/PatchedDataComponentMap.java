// Stand-in for Minecraft's PatchedDataComponentMap: an item's default components plus a stack's changes.
package net.minecraft.core.component;
import java.util.*;
import org.jetbrains.annotations.*;
public final class PatchedDataComponentMap implements DataComponentMap {
	private final DataComponentMap prototype;
	private final Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();
	public PatchedDataComponentMap(DataComponentMap prototype) { this.prototype = prototype; }
	@SuppressWarnings("unchecked")
	public <T> @Nullable T get(DataComponentType<? extends T> type) { Optional<?> p = patch.get(type); return p != null ? (T) p.orElse(null) : prototype.get(type); }
	public Set<DataComponentType<?>> keySet() { Set<DataComponentType<?>> keys = new LinkedHashSet<>(prototype.keySet()); keys.addAll(patch.keySet()); keys.removeIf(t -> get(t) == null); return keys; }
	public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
		T old = get(type);
		if (value == null) return remove(type);
		if (Objects.equals(prototype.get(type), value)) patch.remove(type); else patch.put(type, Optional.of(value));
		return old;
	}
	public <T> @Nullable T remove(DataComponentType<? extends T> type) {
		T old = get(type);
		if (prototype.has(type)) patch.put(type, Optional.empty()); else patch.remove(type);
		return old;
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void applyPatch(DataComponentPatch p) { for (Map.Entry<DataComponentType<?>, Optional<?>> e : p.entrySet()) { if (e.getValue().isPresent()) set((DataComponentType) e.getKey(), e.getValue().get()); else remove(e.getKey()); } }
	@SuppressWarnings({"unchecked", "rawtypes"})
	public DataComponentPatch asPatch() {
		DataComponentPatch.Builder b = DataComponentPatch.builder();
		patch.forEach((t, v) -> { if (v.isPresent()) b.set((DataComponentType) t, v.get()); else b.remove(t); });
		return b.build();
	}
	public boolean equals(Object o) { return o instanceof PatchedDataComponentMap m && m.prototype.equals(prototype) && m.patch.equals(patch); }
	public int hashCode() { return prototype.hashCode() * 31 + patch.hashCode(); }
	public String toString() { return "{" + prototype + " patched " + patch + "}"; }
}
