package com.drarovo.mostlight.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovo.mostlight.MostLight;
import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.component.ModComponents;
import com.drarovo.mostlight.registry.ModBlocks;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 16 and 12 on NeoForge: the finish test director, and the block and item tints it relies on. */
class FinishTestClientTest {
    @Test
    void finishTestPassesAndTintsAreRegistered(@TempDir Path dir) throws IOException {
        System.setProperty("mostlight.finishtest", "true");
        Start start = Start.run("client", dir, "");
        assertEquals(0, start.code(), start.output());
        assertTrue(start.output().matches("(?s).*\\[MostLight finishtest] done: (\\d+)/\\1 checks OK, 0 failures.*"), start.output());
        try (Stream<Path> images = Files.list(dir.resolve("screenshots"))) {
            // two rows, one image per row and step (steps 0 to the number of finishes)
            assertEquals(2 * (LampFinish.values().length + 1), images.count());
        }

        int red = 0xFF000000 | DyeColor.RED.getTextureDiffuseColor();
        BlockState lamp = ModBlocks.state(LampType.TABLE_LAMP, DyeColor.RED);
        assertEquals(red, Minecraft.getInstance().getBlockColors().getTintSource(lamp, 0).color(lamp));
        BlockState plate = ModBlocks.switchBlock(ModBlocks.SwitchKind.LIGHT_SWITCH).defaultBlockState()
                .setValue(com.drarovo.mostlight.block.LampBlock.COLOR, DyeColor.RED);
        assertEquals(red, Minecraft.getInstance().getBlockColors().getTintSource(plate, 0).color(plate));
        ItemStack stack = ModBlocks.stack(LampType.TABLE_LAMP, DyeColor.RED);
        stack.set(ModComponents.FINISH.get(), LampFinish.BRASS);
        assertEquals(red, itemTint("lamp", "{\"index\":7}", stack));
        assertEquals(0xFF000000 | LampFinish.BRASS.color(), itemTint("lamp", "{\"index\":4}", stack));
        assertEquals(red, itemTint("switch_plate", "{}", ModBlocks.switchStack(ModBlocks.SwitchKind.LIGHT_SWITCH, DyeColor.RED)));
        assertEquals(0xFF000000 | LampFinish.STEEL.color(), itemTint("wrench_finish", "{}", new ItemStack(ModBlocks.DESIGNER_WRENCH.get())));
    }

    /** The item tint an item model definition would get for that type id and JSON. */
    private static int itemTint(String type, String json, ItemStack stack) {
        ItemTintSource source = ItemTintSources.ID_MAPPER.get(MostLight.id(type)).codec()
                .parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
        return source.calculate(stack, null, null);
    }
}
