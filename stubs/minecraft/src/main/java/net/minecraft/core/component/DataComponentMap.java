// Stand-in for Minecraft's DataComponentMap.
package net.minecraft.core.component;
import java.util.*;
import org.jetbrains.annotations.*;
public interface DataComponentMap {
	DataComponentMap EMPTY = new DataComponentMap() {
		public <T> T get(DataComponentType<? extends T> type) { return null; }
		public Set<DataComponentType<?>> keySet() { return Set.of(); }
	};
	<T> @Nullable T get(DataComponentType<? extends T> type);
	Set<DataComponentType<?>> keySet();
	default boolean has(DataComponentType<?> type) { return get(type) != null; }
	default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
}
