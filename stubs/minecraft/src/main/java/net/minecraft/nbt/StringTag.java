// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;
import java.util.*;
public record StringTag(String value) implements Tag {
	public static StringTag valueOf(String value) { return new StringTag(value); }
	public Tag copy() { return this; }
	public Optional<String> asString() { return Optional.of(value); }
	/**
	 * Always double quotes; Minecraft may pick single.
	 */
	public String toString() { return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
