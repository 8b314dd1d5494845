// Stand-in for Minecraft's RecipeManager: the recipes read from data/<namespace>/recipe/*.json on the classpath.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");
    private RecipeMap recipes = RecipeMap.create(List.of());

    // "type" names the serializer whose codec reads the rest; a file that fails is logged and skipped
    public void load(ResourceManager resources, HolderLookup.Provider registries) {
        List<RecipeHolder<?>> out = new ArrayList<>();
        resources.listResources("recipe", id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            String path = file.getPath();
            Identifier id = Identifier.fromNamespaceAndPath(file.getNamespace(), path.substring("recipe/".length(), path.length() - ".json".length()));
            try (Reader reader = resource.openAsReader()) {
                JsonObject json = GsonHelper.parse(reader);
                RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getValue(Identifier.parse(GsonHelper.getAsString(json, "type")));
                if (serializer == null) throw new IllegalArgumentException("unknown recipe type " + json.get("type"));
                Recipe<?> recipe = serializer.codec().codec().parse(registries.createSerializationContext(JsonOps.INSTANCE), json).getOrThrow();
                out.add(new RecipeHolder<>(ResourceKey.create(Registries.RECIPE, id), recipe));
            } catch (Exception e) {
                LOGGER.error("Couldn't load recipe {}", id, e);
            }
        });
        recipes = RecipeMap.create(out);
        LOGGER.info("Loaded {} recipes", out.size());
    }

    public RecipeMap recipeMap() { return recipes; }
}
