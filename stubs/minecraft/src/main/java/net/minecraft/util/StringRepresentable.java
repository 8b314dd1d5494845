// Stand-in for Minecraft's StringRepresentable (enums saved by name).
package net.minecraft.util;
import com.mojang.serialization.*;
import java.util.function.*;
public interface StringRepresentable {
	String getSerializedName();
	static <E extends Enum<E> & StringRepresentable> EnumCodec<E> fromEnum(Supplier<E[]> values) { return new EnumCodec<>(values.get()); }
	class EnumCodec<E extends Enum<E> & StringRepresentable> implements Codec<E> {
		private final E[] values;
		public EnumCodec(E[] values) { this.values = values; }
		public E byName(String name) { for (E e : values) if (e.getSerializedName().equals(name)) return e; return null; }
		public E byName(String name, E fallback) { E e = byName(name); return e != null ? e : fallback; }
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E value) { return DataResult.success(ops.createString(value.getSerializedName())); }
		public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
			return ops.getStringValue(input).flatMap(s -> { E e = byName(s); return e != null ? DataResult.success(e) : DataResult.error(() -> "Unknown element name: " + s); });
		}
	}
}
