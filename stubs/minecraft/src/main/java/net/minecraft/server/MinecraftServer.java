// Stand-in for Minecraft's MinecraftServer: one flat overworld, players, commands, recipes, a task queue run each tick.
package net.minecraft.server;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.phys.*;
import standin.*;
public class MinecraftServer {
	private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
	private final RegistryAccess registries;
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	private final RecipeManager recipes = new RecipeManager();
	private final Commands commands;
	private boolean running = true;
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
	/**
	 * Always queued until the next tick(); Minecraft runs a task at once when called on the server
	 * thread outside another task.
	 */
	public void execute(Runnable task) { tasks.add(task); }
	public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(overworld, new Vec3(0.5, -60, 0.5), Vec2.ZERO, 4, c -> System.out.println(c.getString())); }
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		overworld.tick();
		playerList.tick();
	}
}
