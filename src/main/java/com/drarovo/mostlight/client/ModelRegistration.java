/*
 * Registers client models for blocks and items whose id's func_110624_b is "mostlight". The model
 * loader is added once per process, then every registered block and item is walked on each call.
 * Each matching block with a readable blockstate json gets a NamedStateMapper built from the
 * property names in that json's variant keys, so its variant names mention only properties the
 * json knows. Each matching item gets its inventory model bound to meta 0, or to metas 0 to 15
 * when it has subtypes or is coloured.
 */
package com.drarovo.mostlight.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drarovo.mostlight.MostLight;
import com.drarovo.mostlight.block.LampBlock;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Registers the lamp model loader, a custom state mapper per block with a blockstate file, and the inventory model
 * of every item.
 */
public final class ModelRegistration {

    private static final Logger LOGGER = LogManager.getLogger("MostLight");

    /**
     * Number of metas, 0 to 15, bound to the inventory model for subtyped or coloured items.
     */
    private static final int COLOURS = 16;

    /**
     * Static, so repeated register calls skip the loader but still set the mappers and item models
     * again.
     */
    private static boolean loaderRegistered = false;

    private ModelRegistration() {}

    public static void register() {
        // The loader is registered only once.
        if (!loaderRegistered) {
            loaderRegistered = true;
            ModelLoaderRegistry.registerLoader(LampModelLoaders.INSTANCE);
        }

        for (Block block : ForgeRegistries.BLOCKS.getValuesCollection()) {
            ResourceLocation id = block.getRegistryName();
            if (id != null && "mostlight".equals(id.func_110624_b())) {
                Set<String> names = blockstateProperties(id);
                // Null means the json is missing or unreadable, and no custom mapper is set for
                // that block.
                if (names != null) {
                    ModelLoader.setCustomStateMapper(block, new NamedStateMapper(id, names));
                }
            }
        }

        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            ResourceLocation id = item.getRegistryName();
            if (id == null || !"mostlight".equals(id.func_110624_b())) {
                continue;
            }
            ModelResourceLocation model = new ModelResourceLocation(id, "inventory");
            // Items with subtypes or a colour property get the same inventory model for each of the 16 metas.
            int metas = item.func_77614_k() || coloured(item) ? COLOURS : 1;
            for (int meta = 0; meta < metas; meta++) {
                // Every meta points at the same id#inventory model; a coloured item binds metas 0
                // to 15 to it.
                ModelLoader.setCustomModelResourceLocation(item, meta, model);
            }
        }
    }

    private static boolean coloured(final Item item) {
        // Only an ItemBlock can count as coloured: the collection reached from its block through
        // func_176194_O().func_177623_d() must contain LampBlock.COLOR.
        return item instanceof ItemBlock
                && ((ItemBlock) item).func_179223_d().func_176194_O().func_177623_d().contains(LampBlock.COLOR);
    }

    /**
     * The property names a block's variants may set, read from its own blockstate json, or {@code null} if there is
     * none or it cannot be read.
     */
    private static @Nullable Set<String> blockstateProperties(final ResourceLocation block) {
        // The leading '/' makes getResourceAsStream resolve the path from the classpath root, not
        // from MostLight's package.
        String file = "/assets/" + block.func_110624_b() + "/blockstates/" + block.func_110623_a() + ".json";
        try (InputStream stream = MostLight.class.getResourceAsStream(file)) {
            if (stream == null) {
                LOGGER.warn("No blockstate file for {}", block);
                return null;
            }
            Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            // Malformed json or a top-level value that is not an object throws, and the catch
            // turns that into null.
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            Set<String> names = new HashSet<>();
            // A json with no variants object yields an empty set, so every state of the block maps
            // to the "normal" variant.
            if (json.has("variants")) {
                for (Map.Entry<String, JsonElement> variant : json.getAsJsonObject("variants").entrySet()) {
                    // "burning=false,color=red,texture=torch": keep the name left of each '='.
                    for (String pair : variant.getKey().split(",")) {
                        int eq = pair.indexOf('=');
                        // Requiring eq > 0 skips keys with no '=', such as "normal" or
                        // "inventory", and pairs that start with '='.
                        if (eq > 0) {
                            names.add(pair.substring(0, eq));
                        }
                    }
                }
            }
            return names;
        } catch (Exception e) {
            // Any failure, parse or IO, is logged and treated like a missing file.
            LOGGER.warn("Unreadable blockstate file for {}: {}", block, e.toString());
            return null;
        }
    }

    /** The default {@code StateMapperBase} naming without the properties the blockstate json does not know. */
    private static final class NamedStateMapper extends StateMapperBase {

        private final ResourceLocation id;
        /**
         * Property names taken from the blockstate json's variant keys; a property is kept in a
         * variant name only if it is listed here.
         */
        private final Set<String> names;

        NamedStateMapper(final ResourceLocation id, final Set<String> names) {
            this.id = id;
            this.names = names;
        }

        @Override
        protected ModelResourceLocation func_178132_a(final IBlockState state) {
            List<Map.Entry<IProperty<?>, Comparable<?>>> kept = new ArrayList<>();
            for (Map.Entry<IProperty<?>, Comparable<?>> entry : state.func_177228_b().entrySet()) {
                // A state with burning=false and a property the json never mentions keeps only
                // burning=false.
                if (names.contains(entry.getKey().func_177701_a())) {
                    kept.add(entry);
                }
            }
            // No property named in the json: the plain "normal" variant.
            if (kept.isEmpty()) {
                return new ModelResourceLocation(id, "normal");
            }
            // Sorting by property name fixes the order: color=red and burning=false become
            // burning=false,color=red, and the LinkedHashMap hands that order to func_178131_a.
            kept.sort(Comparator.comparing(e -> e.getKey().func_177701_a()));
            Map<IProperty<?>, Comparable<?>> sorted = new LinkedHashMap<>();
            for (Map.Entry<IProperty<?>, Comparable<?>> entry : kept) {
                sorted.put(entry.getKey(), entry.getValue());
            }
            return new ModelResourceLocation(id, func_178131_a(sorted));
        }
    }
}
