// Stand-in for Minecraft's NbtOps (codecs over NBT tags).
package net.minecraft.nbt;
import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
public class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();
	/**
	 * An empty value is a new CompoundTag in this stub, while Minecraft's NbtOps returns
	 * EndTag.INSTANCE.
	 */
	public Tag empty() { return new CompoundTag(); }
	public Tag createString(String value) { return StringTag.valueOf(value); }
	public Tag createNumeric(Number n) {
		if (n instanceof Byte b) return ByteTag.valueOf(b);
		if (n instanceof Short s) return ShortTag.valueOf(s);
		if (n instanceof Long l) return LongTag.valueOf(l);
		if (n instanceof Float f) return FloatTag.valueOf(f);
		if (n instanceof Double d) return DoubleTag.valueOf(d);
		return IntTag.valueOf(n.intValue());
	}
	public Tag createBoolean(boolean value) { return ByteTag.valueOf((byte) (value ? 1 : 0)); }
	public Tag createList(Stream<Tag> values) { ListTag l = new ListTag(); values.forEach(l::add); return l; }
	public Tag createMap(Map<String, Tag> values) { CompoundTag c = new CompoundTag(); values.forEach(c::put); return c; }
	public DataResult<String> getStringValue(Tag in) { return in.asString().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Not a string: " + in)); }
	public DataResult<Number> getNumberValue(Tag in) { return in.asNumber().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Not a number: " + in)); }
	public DataResult<Stream<Tag>> getStream(Tag in) { return in instanceof ListTag l ? DataResult.success(l.stream()) : DataResult.error(() -> "Not a list: " + in); }
	public DataResult<Map<String, Tag>> getMap(Tag in) {
		if (!(in instanceof CompoundTag c)) return DataResult.error(() -> "Not a map: " + in);
		Map<String, Tag> m = new LinkedHashMap<>();
		for (String k : c.keySet()) m.put(k, c.get(k));
		return DataResult.success(m);
	}
}
