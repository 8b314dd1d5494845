package com.drarovo.mostlight.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovo.mostlight.block.LampType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.world.item.DyeColor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The showcase director builds every lamp type in every colour, one image per row, and stops. */
class ShowcaseClientTest {
    @Test
    void showcaseBuildsEveryLamp(@TempDir Path dir) throws IOException {
        System.setProperty("mostlight.showcase", "true");
        Start start = Start.run("client", dir, "");
        assertEquals(0, start.code(), start.output());
        int lamps = LampType.values().length * DyeColor.values().length;
        assertTrue(start.output().contains("[MostLight showcase] " + lamps + " lamps built"), start.output());
        try (Stream<Path> images = Files.list(dir.resolve("screenshots"))) {
            assertEquals(LampType.values().length, images.count());
        }
    }
}
