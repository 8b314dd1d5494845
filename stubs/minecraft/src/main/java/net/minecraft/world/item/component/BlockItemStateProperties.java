// Stand-in for Minecraft's BlockItemStateProperties (the BLOCK_STATE item component: property name -> value).
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.VarInt;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import io.netty.buffer.ByteBuf;
import org.jetbrains.annotations.Nullable;

public record BlockItemStateProperties(Map<String, String> properties) {
    public static final BlockItemStateProperties EMPTY = new BlockItemStateProperties(Map.of());
    public static final Codec<BlockItemStateProperties> CODEC = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BlockItemStateProperties v) { Map<String, T> out = new LinkedHashMap<>(); v.properties.forEach((k, s) -> out.put(k, ops.createString(s))); return DataResult.success(ops.createMap(out)); }
        public <T> DataResult<BlockItemStateProperties> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(m -> { Map<String, String> out = new LinkedHashMap<>(); for (Map.Entry<String, T> e : m.entrySet()) { DataResult<String> s = ops.getStringValue(e.getValue()); if (s.isError()) return DataResult.error(() -> "Not a string: " + e.getKey()); out.put(e.getKey(), s.getOrThrow()); } return DataResult.success(new BlockItemStateProperties(out)); });
        }
    };
    public static final StreamCodec<ByteBuf, BlockItemStateProperties> STREAM_CODEC = StreamCodec.of((buf, v) -> {
        VarInt.write(buf, v.properties.size());
        v.properties.forEach((k, s) -> { FriendlyByteBuf.writeUtf(buf, k); FriendlyByteBuf.writeUtf(buf, s); });
    }, buf -> { Map<String, String> m = new LinkedHashMap<>(); for (int n = VarInt.read(buf); n > 0; n--) m.put(FriendlyByteBuf.readUtf(buf), FriendlyByteBuf.readUtf(buf)); return new BlockItemStateProperties(m); });

    public BlockItemStateProperties { properties = Map.copyOf(properties); }
    public <T extends Comparable<T>> BlockItemStateProperties with(Property<T> property, T value) { Map<String, String> m = new LinkedHashMap<>(properties); m.put(property.getName(), property.getName(value)); return new BlockItemStateProperties(m); }
    public <T extends Comparable<T>> @Nullable T get(Property<T> property) { String s = properties.get(property.getName()); return s == null ? null : property.getValue(s).orElse(null); }
    public boolean isEmpty() { return properties.isEmpty(); }
    public BlockState apply(BlockState state) { for (Property<?> p : state.getProperties()) state = apply(state, p); return state; }
    private <T extends Comparable<T>> BlockState apply(BlockState state, Property<T> p) { T v = get(p); return v == null ? state : state.setValue(p, v); }
}
