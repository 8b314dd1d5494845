// Stand-in for Minecraft's ByteBufCodecs (the common stream codecs).
package net.minecraft.network.codec;
import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(VarInt::write, VarInt::read);
	StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);
	static <B extends ByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(IntFunction<C> factory, StreamCodec<? super B, V> codec) {
		// The decoder sizes the collection by the raw count it reads; Minecraft caps that initial
		// capacity at 65536.
		return StreamCodec.of((buf, c) -> { VarInt.write(buf, c.size()); for (V v : c) codec.encode(buf, v); },
				buf -> { int n = VarInt.read(buf); C c = factory.apply(n); for (int i = 0; i < n; i++) c.add(codec.decode(buf)); return c; });
	}
	static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() { return codec -> collection(ArrayList::new, codec); }
	static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, java.util.function.ToIntFunction<T> toId) { return VAR_INT.map(byId::apply, toId::applyAsInt); }
	static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> key) {
		return StreamCodec.of((buf, v) -> VarInt.write(buf, buf.registryAccess().lookupOrThrow(key).getId(v)), buf -> buf.registryAccess().lookupOrThrow(key).byId(VarInt.read(buf)));
	}
	static <T> StreamCodec<RegistryFriendlyByteBuf, Holder<T>> holderRegistry(ResourceKey<? extends Registry<T>> key) {
		return StreamCodec.of((buf, h) -> VarInt.write(buf, buf.registryAccess().lookupOrThrow(key).getId(h.value())), buf -> buf.registryAccess().lookupOrThrow(key).byIdOrNull(VarInt.read(buf)));
	}
}
