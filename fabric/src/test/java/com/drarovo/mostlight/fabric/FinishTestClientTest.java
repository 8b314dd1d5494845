package com.drarovo.mostlight.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.component.ModComponents;
import com.drarovo.mostlight.registry.ModBlocks;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** On Fabric: the finish test director, and the block and item tints it relies on. */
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
        assertEquals(red, itemTints(stack).get(0));
        assertEquals(0xFF000000 | LampFinish.BRASS.color(), itemTints(stack).get(3));
        assertEquals(0xFF000000 | DyeColor.BLUE.getTextureDiffuseColor(), itemTints(ModBlocks.stack(LampType.TABLE_LAMP, DyeColor.BLUE)).get(0));
        assertEquals(List.of(red), itemTints(ModBlocks.switchStack(ModBlocks.SwitchKind.LIGHT_SWITCH, DyeColor.RED)));
        assertEquals(List.of(0xFF000000 | LampFinish.STEEL.color()), itemTints(new ItemStack(ModBlocks.DESIGNER_WRENCH.get())));
    }

    /** The tints the game draws an item with, through its shipped item definition. */
    private static List<Integer> itemTints(ItemStack stack) {
        GuiGraphics graphics = new GuiGraphics();
        graphics.renderItem(stack, 0, 0);
        return graphics.items().getFirst().tints();
    }
}
