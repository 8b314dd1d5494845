/*
 * Creates one platform registrar each for menus, recipe types and recipe serializers, then
 * registers a single workbench entry in each and keeps the returned suppliers. LampWorkbenchMenu
 * reads WORKBENCH_MENU, and WorkbenchRecipe reports WORKBENCH_TYPE and WORKBENCH_SERIALIZER.
 */
package com.drarovo.mostlight.crafting;

import com.drarovo.mostlight.platform.Registrar;
import com.drarovo.mostlight.platform.Services;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

/** The workbench menu type, recipe type and recipe serializer, all under mostlight:workbench. */
public final class ModRecipes {
    /**
     * The registrars must stay above the suppliers: static fields initialise in textual order, and
     * the register calls below use them.
     */
    private static final Registrar<MenuType<?>> MENUS = Services.PLATFORM.registrar(Registries.MENU);
    private static final Registrar<RecipeType<?>> TYPES = Services.PLATFORM.registrar(Registries.RECIPE_TYPE);
    private static final Registrar<RecipeSerializer<?>> SERIALIZERS = Services.PLATFORM.registrar(Registries.RECIPE_SERIALIZER);

    /**
     * The constructor reference picks the two-argument constructor, which the menu type uses on
     * the client, where there is no workbench position.
     */
    public static final Supplier<MenuType<LampWorkbenchMenu>> WORKBENCH_MENU =
            MENUS.register("workbench", () -> Services.PLATFORM.menuType(LampWorkbenchMenu::new));
    public static final Supplier<RecipeType<WorkbenchRecipe>> WORKBENCH_TYPE =
            TYPES.register("workbench", () -> new RecipeType<WorkbenchRecipe>() {
                @Override
                public String toString() {
                    // The anonymous type would otherwise print its generated class name, so
                    // toString gives the registry id.
                    return "mostlight:workbench";
                }
            });
    public static final Supplier<RecipeSerializer<WorkbenchRecipe>> WORKBENCH_SERIALIZER =
            SERIALIZERS.register("workbench", WorkbenchRecipe.Serializer::new);

    private ModRecipes() {}

    /** Called once by MostLight.init; loading this class registers the three entries above. */
    public static void register() {}
}
