package com.drarovo.mostlight.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The namespace selector keeps the compat and storage tests alone; with the WorldEdit and Create
 * stand-ins loaded their tests check what the compat registered, the storage tests pass without their mods; a missing
 * config file is written.
 */
class NamespaceTest {
    @Test
    void onlyTheSelectedNamespaceRuns(@TempDir Path dir) throws IOException {
        System.setProperty("neoforge.gameTestServer", "true");
        System.setProperty("neoforge.enabledGameTestNamespaces", "mostlight_create,mostlight_worldedit,mostlight_storage");
        System.setProperty("standin.mods", "worldedit,create");
        Start start = Start.run("server", dir, "");
        assertEquals(0, start.code(), start.output());
        assertTrue(start.output().contains("7 passed, 0 failed"), start.output());
        String config = Files.readString(dir.resolve("config/mostlight-common.toml"));
        assertTrue(config.contains("lightLevel = 15") && config.contains("range = 8"), config);
    }
}
