package com.drarovo.mostlight.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovo.mostlight.crafting.WorkbenchCrafting;
import com.drarovo.mostlight.crafting.WorkbenchRecipe;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** On NeoForge: the JEI check, and the workbench recipes the client got on joining. */
class JeiCheckClientTest {
    private static List<WorkbenchRecipe> server;
    private static List<WorkbenchRecipe> client;

    @Test
    void jeiCheckPassesWithTheServersRecipes(@TempDir Path dir) {
        System.setProperty("mostlight.jeicheck", "true");
        System.setProperty("standin.mods", "jei");
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post event) -> {
            Minecraft mc = Minecraft.getInstance();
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
