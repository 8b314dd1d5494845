// Stand-in for Minecraft's RecipeManager: the recipes read from data/<namespace>/recipe/*.json on the classpath.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.GsonHelper;

public class RecipeManager {
    private RecipeMap recipes = new RecipeMap(List.of());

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
}
