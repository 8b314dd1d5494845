package com.drarovo.mostlight.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovo.mostlight.MostLightConfig;
import com.drarovo.mostlight.fabric.platform.FabricConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** On Fabric: the config file and the console commands. */
class ConsoleTest {
    @Test
    void commandsUseTheConfigFile(@TempDir Path dir) throws IOException {
        Path config = dir.resolve("config/mostlight-common.toml");
        Files.createDirectories(config.getParent());
        String text = "# set by hand\n[lamps]\nlightLevel = 9 # dimmer\n[switches]\nrange = abc\n";
        Files.writeString(config, text);
        Start start = Start.run("server", dir, """
                mostlight showcase
                mostlight debug 0 -60 3
                /mostlight showcase red
                mostlight debug 0 -61 0
                mostlight showcase mauve
                stop
                """);
        assertEquals(0, start.code(), start.output());
        String out = start.output();
        assertTrue(out.contains("Built 7 lamps in white"), out);
        assertTrue(out.contains(" lamps in red"), out);
        assertTrue(out.contains("lamp_block at 0, -60, 3: colour white, finish steel, tone auto, lit true, light 9"), out);
        assertTrue(out.contains("No lamp at 0, -61, 0"), out);
        assertTrue(out.contains("Unknown colour: mauve"), out);
        // the bad value warns and falls back; a file with every key present is left as it was
        assertTrue(out.contains("switches.range = abc"), out);
        assertEquals(8, MostLightConfig.SWITCH_RANGE.get());
        assertEquals(text, Files.readString(config));

        // a missing key rewrites the file with every setting, keeping the values read
        Files.writeString(config, "[lamps]\n\tlightLevel=12#note\n");
        FabricConfig.load();
        String rewritten = Files.readString(config);
        assertTrue(rewritten.contains("lightLevel = 12") && rewritten.contains("[switches]")
                && rewritten.contains("range = 8") && rewritten.contains("# Range: 1 ~ 32"), rewritten);
        // a missing file is written with the defaults
        Files.delete(config);
        FabricConfig.load();
        assertTrue(Files.readString(config).contains("lightLevel = 15"));
    }
}
