// Stand-in for NeoForge's ModelData: the values a block entity hands its model.
package net.neoforged.neoforge.model.data;
import java.util.*;
public record ModelData(Map<ModelProperty<?>, Object> values) {
	public static final ModelData EMPTY = new ModelData(Map.of());
	public static Builder builder() { return new Builder(); }
	public static final class Builder {
		private final Map<ModelProperty<?>, Object> values = new HashMap<>();
		public <T> Builder with(ModelProperty<T> property, T value) { values.put(property, value); return this; }
		public ModelData build() { return new ModelData(values); }
	}
}
