// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;
import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
public class CompoundTag implements Tag {
	/**
	 * Insertion order is kept here; Minecraft backs CompoundTag with a HashMap, so its key order
	 * is not fixed.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();
	public Set<String> keySet() { return tags.keySet(); }
	public int size() { return tags.size(); }
	public boolean isEmpty() { return tags.isEmpty(); }
	public Tag get(String key) { return tags.get(key); }
	/**
	 * A null tag is stored here; Minecraft throws an IllegalArgumentException.
	 */
	public Tag put(String key, Tag tag) { return tags.put(key, tag); }
	public void remove(String key) { tags.remove(key); }
	public void putString(String key, String v) { put(key, StringTag.valueOf(v)); }
	public void putInt(String key, int v) { put(key, IntTag.valueOf(v)); }
	public void putLong(String key, long v) { put(key, LongTag.valueOf(v)); }
	private Optional<Number> number(String key) { Tag t = get(key); return t == null ? Optional.empty() : t.asNumber(); }
	public Optional<String> getString(String key) { Tag t = get(key); return t == null ? Optional.empty() : t.asString(); }
	public Optional<Integer> getInt(String key) { return number(key).map(Number::intValue); }
	public int getIntOr(String key, int fallback) { return getInt(key).orElse(fallback); }
	public <T> Optional<T> read(String key, Codec<T> codec) { Tag t = get(key); return t == null ? Optional.empty() : codec.parse(NbtOps.INSTANCE, t).result(); }
	public CompoundTag merge(CompoundTag other) {
		for (Map.Entry<String, Tag> e : other.tags.entrySet()) {
			if (e.getValue() instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine) mine.merge(c);
			else put(e.getKey(), e.getValue().copy());
		}
		return this;
	}
	public CompoundTag copy() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.put(k, v.copy())); return c; }
	public Optional<CompoundTag> asCompound() { return Optional.of(this); }
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
	public int hashCode() { return tags.hashCode(); }
	public String toString() { return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}")); }
}
