// Stand-in for Minecraft's RecipeMap: the loaded recipes grouped by recipe type.
package net.minecraft.world.item.crafting;

import java.util.Collection;
import java.util.List;

public record RecipeMap(List<RecipeHolder<?>> values) {
    @SuppressWarnings("unchecked")
    public <T extends Recipe<?>> Collection<RecipeHolder<T>> byType(RecipeType<T> type) { return values.stream().filter(h -> h.value().getType() == type).map(h -> (RecipeHolder<T>) h).toList(); }
}
