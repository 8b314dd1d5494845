// Stand-in for Minecraft's LongTag.
package net.minecraft.nbt;
public record LongTag(long value) implements NumericTag {
	public static LongTag valueOf(long value) { return new LongTag(value); }
	public Number box() { return value; }
	public String toString() { return value + "L"; }
}
