// Stand-in for Minecraft's DataComponentHolder (what carries components, e.g. an item stack).
package net.minecraft.core.component;
import org.jetbrains.annotations.*;
public interface DataComponentHolder {
	DataComponentMap getComponents();
	default <T> @Nullable T get(DataComponentType<? extends T> type) { return getComponents().get(type); }
	default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return getComponents().getOrDefault(type, fallback); }
	default boolean has(DataComponentType<?> type) { return getComponents().has(type); }
}
