// Stand-in for Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
import net.minecraft.util.*;
public final class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	private EnumProperty(String name, List<T> values) { super(name, values); }
	@SafeVarargs public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz, T... values) { return new EnumProperty<>(name, List.of(values.length == 0 ? clazz.getEnumConstants() : values)); }
	public String getName(T value) { return value.getSerializedName(); }
}
