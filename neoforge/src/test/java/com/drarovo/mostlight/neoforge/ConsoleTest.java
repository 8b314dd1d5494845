package com.drarovo.mostlight.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovo.mostlight.MostLightConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** On NeoForge: the config file read into the spec, and the console commands. */
class ConsoleTest {
    @Test
    void commandsUseTheConfigFile(@TempDir Path dir) throws IOException {
        Path config = dir.resolve("config/mostlight-common.toml");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "[lamps]\nlightLevel = 9\n[switches]\nrange = 99\n");
        Start start = Start.run("server", dir, """
                mostlight showcase red
                mostlight debug -2 -60 3
                mostlight debug 0 -61 0
                stop
                """);
        assertEquals(0, start.code(), start.output());
        String out = start.output();
        assertTrue(out.contains("Built 7 lamps in red"), out);
        assertTrue(out.contains("table_lamp at -2, -60, 3: colour red, finish brass, tone auto, lit true, light 9"), out);
        assertTrue(out.contains("No lamp at 0, -61, 0"), out);
        // out of range: the default, with a warning
        assertEquals(8, MostLightConfig.SWITCH_RANGE.get());
        assertTrue(out.contains("range"), out);
    }
}
