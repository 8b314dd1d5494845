// Stand-in for NeoForge's ModelData: the values a block entity hands its model.
package net.neoforged.neoforge.model.data;

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public final class ModelData {
    public static final ModelData EMPTY = new ModelData(Map.of());
    private final Map<ModelProperty<?>, Object> values;
    private ModelData(Map<ModelProperty<?>, Object> values) { this.values = values; }
    public static Builder builder() { return new Builder(); }
    @SuppressWarnings("unchecked") public <T> @Nullable T get(ModelProperty<T> property) { return (T) values.get(property); }

    public static final class Builder {
        private final Map<ModelProperty<?>, Object> values = new HashMap<>();
        public <T> Builder with(ModelProperty<T> property, T value) { values.put(property, value); return this; }
        public ModelData build() { return new ModelData(Map.copyOf(values)); }
    }
}
