// Stand-in for Minecraft's Holder (a registry entry, or a plain value).
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public interface Holder<T> {
	T value();
	default Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
	static <T> Holder<T> direct(T value) { return new Direct<>(value); }
	record Direct<T>(T value) implements Holder<T> {}
	final class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private T value;
		public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
		public ResourceKey<T> key() { return key; }
		public T value() { if (value == null) throw new IllegalStateException("Trying to access unbound value '" + key + "'"); return value; }
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
		public boolean equals(Object o) { return o instanceof Reference<?> r && r.key.equals(key); }
		public int hashCode() { return key.hashCode(); }
		public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
