// Stand-in for Minecraft's RecipeManager (with RecipeMap): the recipes read from data/<namespace>/recipe/*.json on the classpath.
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import com.mojang.logging.*;
import com.mojang.serialization.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.util.*;
public class RecipeManager {
	private RecipeMap recipes = new RecipeMap(List.of());
	/**
	 * Recipes load only when this is called, whereas Minecraft reloads them through its reload
	 * listener on each data pack reload.
	 */
	public void load(ResourceManager resources, HolderLookup.Provider registries) {
		List<RecipeHolder<?>> out = new ArrayList<>();
		resources.listResources("recipe", id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
			String path = file.getPath();
			try (Reader reader = resource.openAsReader()) {
				JsonObject json = GsonHelper.parse(reader);
				Recipe<?> recipe = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(GsonHelper.getAsString(json, "type"))).codec().codec().parse(registries.createSerializationContext(JsonOps.INSTANCE), json).getOrThrow();
				out.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, file.withPath(path.substring(7, path.length() - 5))), recipe));
			} catch (Exception e) {
				LogUtils.getLogger().error("Couldn't load recipe {}", file, e);
			}
		});
		recipes = new RecipeMap(out);
	}
	public RecipeMap recipeMap() { return recipes; }
	public record RecipeMap(List<RecipeHolder<?>> values) {
		@SuppressWarnings("unchecked")
		public <T extends Recipe<?>> Collection<RecipeHolder<T>> byType(RecipeType<T> type) { return values.stream().filter(h -> h.value().getType() == type).map(h -> (RecipeHolder<T>) h).toList(); }
	}
}
