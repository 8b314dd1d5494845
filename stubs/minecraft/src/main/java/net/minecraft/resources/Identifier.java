// Stand-in for Minecraft's Identifier (namespace:path).
package net.minecraft.resources;
import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;
public record Identifier(String getNamespace, String getPath) implements Comparable<Identifier> {
	public static final Codec<Identifier> CODEC = Codec.STRING.comapFlatMap(Identifier::read, Identifier::toString);
	public static final StreamCodec<ByteBuf, Identifier> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(Identifier::parse, Identifier::toString);
	public Identifier {
		// Bad text throws IllegalArgumentException here, which tryParse and read catch; Minecraft
		// throws its own identifier exception type instead.
		if (!getNamespace.matches("[a-z0-9_.-]+") || !getPath.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Invalid identifier: " + getNamespace + ":" + getPath);
	}
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
	public static Identifier parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new Identifier(colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
	}
	public static Identifier tryParse(String id) { try { return parse(id); } catch (IllegalArgumentException e) { return null; } }
	public static DataResult<Identifier> read(String id) { try { return DataResult.success(parse(id)); } catch (IllegalArgumentException e) { return DataResult.error(e::getMessage); } }
	public Identifier withPath(String path) { return new Identifier(getNamespace, path); }
	public String toString() { return getNamespace + ":" + getPath; }
	public int compareTo(Identifier o) { int c = getPath.compareTo(o.getPath); return c != 0 ? c : getNamespace.compareTo(o.getNamespace); }
}
