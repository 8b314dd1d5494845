// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import org.jetbrains.annotations.Nullable;

public interface DataComponentMap {
    DataComponentMap EMPTY = builder().build();
    <T> @Nullable T get(DataComponentType<? extends T> type);
    Set<DataComponentType<?>> keySet();
    default boolean has(DataComponentType<?> type) { return get(type) != null; }
    default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
    default int size() { return keySet().size(); }
    default boolean isEmpty() { return size() == 0; }
    static Builder builder() { return new Builder(); }

    class Builder {
        private final Map<DataComponentType<?>, Object> map = new IdentityHashMap<>();

        public <T> Builder set(DataComponentType<T> type, @Nullable T value) { if (value == null) map.remove(type); else map.put(type, value); return this; }
        public DataComponentMap build() {
            Map<DataComponentType<?>, Object> copy = new IdentityHashMap<>(map);
            return new DataComponentMap() {
                @SuppressWarnings("unchecked")
                public <T> T get(DataComponentType<? extends T> type) { return (T) copy.get(type); }
                public Set<DataComponentType<?>> keySet() { return Collections.unmodifiableSet(copy.keySet()); }
                public boolean equals(Object o) { return o instanceof DataComponentMap m && m.keySet().equals(keySet()) && keySet().stream().allMatch(t -> m.get(t).equals(get(t))); }
                public int hashCode() { return copy.hashCode(); }
                public String toString() { return copy.toString(); }
            };
        }
    }
}
