package com.drarovo.mostlight.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Without JEI: the check logs its failure and stops the client. */
class JeiMissingClientTest {
    @Test
    void jeiCheckFailsWithoutJei(@TempDir Path dir) {
        System.setProperty("mostlight.jeicheck", "true");
        Start start = Start.run("client", dir, "");
        assertEquals(0, start.code(), start.output());
        assertTrue(start.output().contains("[MostLight jeicheck] FAILED: JEI is not loaded"), start.output());
    }
}
