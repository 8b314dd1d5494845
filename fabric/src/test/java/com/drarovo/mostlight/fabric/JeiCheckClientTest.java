package com.drarovo.mostlight.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovo.mostlight.crafting.WorkbenchCrafting;
import com.drarovo.mostlight.crafting.WorkbenchRecipe;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** On Fabric: the JEI check, and the workbench recipes the client got on joining. */
class JeiCheckClientTest {
    private static List<WorkbenchRecipe> server;
    private static List<WorkbenchRecipe> client;

    @Test
    void jeiCheckPassesWithTheServersRecipes(@TempDir Path dir) {
        System.setProperty("mostlight.jeicheck", "true");
        System.setProperty("standin.mods", "jei");
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            if (client == null && mc.player != null && !WorkbenchCrafting.clientRecipes().isEmpty()) {
                client = WorkbenchCrafting.clientRecipes();
                server = WorkbenchCrafting.recipes(mc.getSingleplayerServer().overworld());
            }
        });
        Start start = Start.run("client", dir, "");
        assertEquals(0, start.code(), start.output());
        assertTrue(start.output().contains("[MostLight jeicheck] PASSED"), start.output());
        assertTrue(Files.exists(dir.resolve("screenshots/jei_workbench.png")));
        assertTrue(Files.exists(dir.resolve("screenshots/jei_chandelier.png")));
        assertFalse(server.isEmpty());
        assertEquals(server, client);
    }
}
