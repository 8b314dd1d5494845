// Stand-in for Minecraft's MinecraftServer: one flat overworld, players, commands, recipes, a task queue run each tick.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import java.util.ArrayDeque;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import standin.Hooks;

public class MinecraftServer {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final RegistryAccess registries;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipes = new RecipeManager();
    private final Commands commands;
    private boolean running = true;

    // gameDir: where a real server keeps its world; this one saves nothing. The dynamic registries hold the game tests.
    public MinecraftServer(Path gameDir, boolean dedicated) {
        this.registries = RegistryAccess.of(List.of(new MappedRegistry<>(Registries.TEST_ENVIRONMENT), new MappedRegistry<>(Registries.TEST_INSTANCE)));
        this.overworld = new ServerLevel(this);
        this.commands = new Commands(dedicated ? Commands.CommandSelection.DEDICATED : Commands.CommandSelection.INTEGRATED, new CommandBuildContext(registries));
        Hooks.get().dynamicRegistries(registries);
        recipes.load(ResourceManager.DATA, registries);
    }

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public RegistryAccess registryAccess() { return registries; }
    public Commands getCommands() { return commands; }
    public RecipeManager getRecipeManager() { return recipes; }
    public boolean isRunning() { return running; }
    public void halt() { running = false; }
    public void execute(Runnable task) { tasks.add(task); }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(overworld, new Vec3(0.5, -60, 0.5), Vec2.ZERO, 4, c -> System.out.println(c.getString())); }

    // one game tick: queued tasks, the level (entities, time), open menus still valid
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        overworld.tick();
        playerList.tick();
    }
}
