package com.drarovo.mostlight.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovo.mostlight.MostLight;
import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.component.ModComponents;
import com.drarovo.mostlight.crafting.ModRecipes;
import com.drarovo.mostlight.registry.ModBlockEntities;
import com.drarovo.mostlight.registry.ModBlocks;

import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Fabric server registers everything and passes every registered game test. */
class GameTestServerTest {
    @Test
    void registersEverythingAndPassesEveryGameTest(@TempDir Path dir) {
        System.setProperty("fabric-api.gametest", "true");
        Start start = Start.run("server", dir, "");
        assertEquals(0, start.code(), start.output());
        assertTrue(start.output().contains(" passed, 0 failed"), start.output());
        for (LampType type : LampType.values()) {
            assertRegistered(BuiltInRegistries.BLOCK, ModBlocks.lamp(type), type.id());
            assertRegistered(BuiltInRegistries.ITEM, ModBlocks.item(type), type.id());
        }
        assertRegistered(BuiltInRegistries.BLOCK, ModBlocks.switchBlock(ModBlocks.SwitchKind.LIGHT_SWITCH), "light_switch");
        assertRegistered(BuiltInRegistries.BLOCK, ModBlocks.WORKBENCH.get(), "lamp_workbench");
        assertRegistered(BuiltInRegistries.ITEM, ModBlocks.DESIGNER_WRENCH.get(), "designer_wrench");
        assertRegistered(BuiltInRegistries.BLOCK_ENTITY_TYPE, ModBlockEntities.LAMP.get(), "lamp");
        assertRegistered(BuiltInRegistries.BLOCK_ENTITY_TYPE, ModBlockEntities.ANIMATED_LAMP.get(), "animated_lamp");
        assertRegistered(BuiltInRegistries.DATA_COMPONENT_TYPE, ModComponents.FINISH.get(), "finish");
        assertRegistered(BuiltInRegistries.DATA_COMPONENT_TYPE, ModComponents.LIGHT_TONE.get(), "light_tone");
        assertRegistered(BuiltInRegistries.MENU, ModRecipes.WORKBENCH_MENU.get(), "workbench");
        assertRegistered(BuiltInRegistries.RECIPE_TYPE, ModRecipes.WORKBENCH_TYPE.get(), "workbench");
        assertRegistered(BuiltInRegistries.RECIPE_SERIALIZER, ModRecipes.WORKBENCH_SERIALIZER.get(), "workbench");
        // the tab: every lamp and switch in all 16 colours, the wrench and the workbench
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(MostLight.id("mostlight"));
        assertEquals((LampType.values().length + ModBlocks.SwitchKind.values().length) * DyeColor.values().length + 2,
                tab.getDisplayItems().size());
    }

    private static <T> void assertRegistered(Registry<T> registry, T value, String path) {
        assertEquals("mostlight:" + path, String.valueOf(registry.getKey(value)));
    }
}
