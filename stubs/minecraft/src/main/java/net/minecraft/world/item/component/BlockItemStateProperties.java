// Stand-in for Minecraft's BlockItemStateProperties (the BLOCK_STATE item component: property name -> value).
package net.minecraft.world.item.component;
import com.mojang.serialization.*;
import io.netty.buffer.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public record BlockItemStateProperties(Map<String, String> properties) {
	public static final BlockItemStateProperties EMPTY = new BlockItemStateProperties(Map.of());
	public static final Codec<BlockItemStateProperties> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BlockItemStateProperties v) { Map<String, T> m = new LinkedHashMap<>(); v.properties.forEach((k, s) -> m.put(k, ops.createString(s))); return DataResult.success(ops.createMap(m)); }
		// A non-string value throws from getOrThrow here, where Minecraft's map codec returns an
		// error result.
		public <T> DataResult<BlockItemStateProperties> parse(DynamicOps<T> ops, T input) { return ops.getMap(input).map(m -> { Map<String, String> out = new LinkedHashMap<>(); m.forEach((k, s) -> out.put(k, ops.getStringValue(s).getOrThrow())); return new BlockItemStateProperties(out); }); }
	};
	public static final StreamCodec<ByteBuf, BlockItemStateProperties> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()).map(l -> { Map<String, String> m = new LinkedHashMap<>(); for (int i = 0; i < l.size(); i += 2) m.put(l.get(i), l.get(i + 1)); return new BlockItemStateProperties(m); },
			v -> v.properties.entrySet().stream().flatMap(e -> Stream.of(e.getKey(), e.getValue())).toList());
	public BlockItemStateProperties { properties = Map.copyOf(properties); }
	public <T extends Comparable<T>> BlockItemStateProperties with(Property<T> p, T value) { Map<String, String> m = new LinkedHashMap<>(properties); m.put(p.getName(), p.getName(value)); return new BlockItemStateProperties(m); }
	public <T extends Comparable<T>> T get(Property<T> p) { String s = properties.get(p.getName()); return s == null ? null : p.getValue(s).orElse(null); }
	public BlockState apply(BlockState state) { for (Property<?> p : state.getProperties()) state = apply(state, p); return state; }
	private <T extends Comparable<T>> BlockState apply(BlockState state, Property<T> p) { T v = get(p); return v == null ? state : state.setValue(p, v); }
}
