package com.drarovo.mostlight.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 19, 22 and 2: the namespace selector keeps the storage tests alone, which pass without those mods; a missing config file is written. */
class NamespaceTest {
    @Test
    void onlyTheSelectedNamespaceRuns(@TempDir Path dir) throws IOException {
        System.setProperty("neoforge.gameTestServer", "true");
        System.setProperty("neoforge.enabledGameTestNamespaces", "mostlight_storage");
        Start start = Start.run("server", dir, "");
        assertEquals(0, start.code(), start.output());
        assertTrue(start.output().contains("4 passed, 0 failed"), start.output());
        String config = Files.readString(dir.resolve("config/mostlight-common.toml"));
        assertTrue(config.contains("lightLevel = 15") && config.contains("range = 8"), config);
    }
}
