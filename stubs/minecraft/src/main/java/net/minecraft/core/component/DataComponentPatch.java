// Stand-in for Minecraft's DataComponentPatch: components set or removed against an item's defaults.
package net.minecraft.core.component;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import org.jetbrains.annotations.*;
public final class DataComponentPatch {
	public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
	public static final Codec<DataComponentPatch> CODEC = new Codec<>() {
		@SuppressWarnings("unchecked")
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, DataComponentPatch patch) {
			Map<String, T> out = new LinkedHashMap<>();
			for (Map.Entry<DataComponentType<?>, Optional<?>> e : patch.map.entrySet()) {
				DataComponentType<Object> type = (DataComponentType<Object>) e.getKey();
				if (type.isTransient()) continue;
				String id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString();
				if (e.getValue().isEmpty()) { out.put("!" + id, ops.createMap(Map.of())); continue; }
				DataResult<T> r = type.codec().encodeStart(ops, e.getValue().get());
				if (r.isError()) return r;
				out.put(id, r.getOrThrow());
			}
			return DataResult.success(ops.createMap(out));
		}
		@SuppressWarnings("unchecked")
		public <T> DataResult<DataComponentPatch> parse(DynamicOps<T> ops, T input) {
			return ops.getMap(input).flatMap(in -> {
				Builder b = builder();
				for (Map.Entry<String, T> e : in.entrySet()) {
					boolean removed = e.getKey().startsWith("!");
					Identifier id = Identifier.tryParse(removed ? e.getKey().substring(1) : e.getKey());
					DataComponentType<Object> type = id == null ? null : (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id);
					if (type == null || type.isTransient()) return DataResult.error(() -> "Unknown component type: " + e.getKey());
					if (removed) { b.remove(type); continue; }
					DataResult<Object> v = type.codec().parse(ops, e.getValue());
					if (v.isError()) return DataResult.error(() -> e.getKey() + ": " + v.error().get().message());
					b.set(type, v.getOrThrow());
				}
				return DataResult.success(b.build());
			});
		}
	};
	@SuppressWarnings("unchecked")
	public static final StreamCodec<RegistryFriendlyByteBuf, DataComponentPatch> STREAM_CODEC = StreamCodec.of((buf, patch) -> {
		// Writes one count and then a presence flag per component, unlike Minecraft, which writes
		// separate counts of set and removed components and lists them apart, so these bytes do
		// not match the game's own.
		VarInt.write(buf, patch.map.size());
		for (Map.Entry<DataComponentType<?>, Optional<?>> e : patch.map.entrySet()) {
			VarInt.write(buf, BuiltInRegistries.DATA_COMPONENT_TYPE.getId(e.getKey()));
			buf.writeBoolean(e.getValue().isPresent());
			e.getValue().ifPresent(v -> ((StreamCodec<RegistryFriendlyByteBuf, Object>) ((DataComponentType<Object>) e.getKey()).streamCodec()).encode(buf, v));
		}
	}, buf -> {
		Builder b = builder();
		for (int n = VarInt.read(buf); n > 0; n--) {
			DataComponentType<Object> type = (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.byId(VarInt.read(buf));
			if (buf.readBoolean()) b.set(type, ((StreamCodec<RegistryFriendlyByteBuf, Object>) type.streamCodec()).decode(buf));
			else b.remove(type);
		}
		return b.build();
	});
	private final Map<DataComponentType<?>, Optional<?>> map;
	DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) { this.map = map; }
	public static Builder builder() { return new Builder(); }
	@SuppressWarnings("unchecked")
	public <T> @Nullable Optional<? extends T> get(DataComponentType<? extends T> type) { return (Optional<? extends T>) map.get(type); }
	public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() { return Collections.unmodifiableMap(map).entrySet(); }
	public int size() { return map.size(); }
	public boolean isEmpty() { return map.isEmpty(); }
	public boolean equals(Object o) { return o instanceof DataComponentPatch p && p.map.equals(map); }
	public int hashCode() { return map.hashCode(); }
	public String toString() { return map.toString(); }
	public static class Builder {
		private final Map<DataComponentType<?>, Optional<?>> map = new LinkedHashMap<>();
		public <T> Builder set(DataComponentType<T> type, T value) { map.put(type, Optional.of(value)); return this; }
		public <T> Builder remove(DataComponentType<T> type) { map.put(type, Optional.empty()); return this; }
		public DataComponentPatch build() { return map.isEmpty() ? EMPTY : new DataComponentPatch(new LinkedHashMap<>(map)); }
	}
}
