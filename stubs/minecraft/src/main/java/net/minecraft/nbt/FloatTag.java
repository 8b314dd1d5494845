// Stand-in for Minecraft's FloatTag.
package net.minecraft.nbt;
public record FloatTag(float value) implements NumericTag {
	public static FloatTag valueOf(float value) { return new FloatTag(value); }
	public Number box() { return value; }
	public String toString() { return value + "f"; }
}
