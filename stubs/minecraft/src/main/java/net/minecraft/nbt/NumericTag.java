// Stand-in for Minecraft's NumericTag.
package net.minecraft.nbt;
import java.util.*;
public interface NumericTag extends Tag {
	Number box();
	default Optional<Number> asNumber() { return Optional.of(box()); }
	default Tag copy() { return this; }
}
