// Stand-in for Minecraft's DataComponentType (a kind of value an item stack can carry).
package net.minecraft.core.component;
import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import org.jetbrains.annotations.*;
public final class DataComponentType<T> {
	private final @Nullable Codec<T> codec;
	private final @Nullable StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
	private DataComponentType(@Nullable Codec<T> codec, @Nullable StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.codec = codec; this.streamCodec = streamCodec; }
	public static <T> Builder<T> builder() { return new Builder<>(); }
	public @Nullable Codec<T> codec() { return codec; }
	/**
	 * A type built without networkSynchronized throws here, unlike Minecraft, whose builder
	 * derives a stream codec from the persistent codec.
	 */
	public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { if (streamCodec == null) throw new IllegalStateException(this + " is not network-synchronized"); return streamCodec; }
	public boolean isTransient() { return codec == null; }
	public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }
	public static class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
		public Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; return this; }
		public DataComponentType<T> build() { return new DataComponentType<>(codec, streamCodec); }
	}
}
