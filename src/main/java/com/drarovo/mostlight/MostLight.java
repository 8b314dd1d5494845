package com.drarovo.mostlight;

import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.component.ModComponents;
import com.drarovo.mostlight.crafting.ModRecipes;
import com.drarovo.mostlight.platform.Registrar;
import com.drarovo.mostlight.platform.Services;
import com.drarovo.mostlight.registry.ModBlockEntities;
import com.drarovo.mostlight.registry.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;

/** The common start of the mod, run by both loaders after their config. */
public final class MostLight {
    public static final String MOD_ID = "mostlight";

    private MostLight() {}

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /** Creates the registrars and registers everything; on NeoForge this must run before registerAll. */
    public static void init() {
        // Components first, then blocks and items, then the block entity types that list the blocks.
        ModComponents.register();
        ModBlocks.register();
        ModBlockEntities.register();
        ModRecipes.register();

        Registrar<CreativeModeTab> tabs = Services.PLATFORM.registrar(Registries.CREATIVE_MODE_TAB);
        tabs.register(MOD_ID, () -> Services.PLATFORM.creativeTab(null)
                .title(Component.translatable("itemGroup.mostlight"))
                .icon(() -> ModBlocks.stack(LampType.TABLE_LAMP, DyeColor.YELLOW))
                .displayItems((parameters, output) -> {
                    // Every lamp and switch in all 16 colours, then the wrench and the workbench.
                    for (LampType type : LampType.values()) {
                        for (DyeColor color : DyeColor.values()) {
                            output.accept(ModBlocks.stack(type, color));
                        }
                    }
                    for (ModBlocks.SwitchKind kind : ModBlocks.SwitchKind.values()) {
                        for (DyeColor color : DyeColor.values()) {
                            output.accept(ModBlocks.switchStack(kind, color));
                        }
                    }
                    output.accept(new ItemStack(ModBlocks.DESIGNER_WRENCH.get()));
                    output.accept(new ItemStack(ModBlocks.WORKBENCH_ITEM.get()));
                })
                .build());
    }
}
