// Stand-in for Fabric Loader (reads fabric.mod.json, runs its entrypoints) and for the points where Fabric API fires its events from Minecraft.
package standin.fabric;

import com.google.gson.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.standin.JeiRuntimeHost;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.model.loading.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.registry.DynamicRegistrySetupCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.client.resources.model.*;
import net.minecraft.commands.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.slf4j.*;
import standin.*;

public final class FabricHooks implements Hooks, FabricLoader {
    public static final FabricHooks INSTANCE = new FabricHooks();
    // Filled by PreparableModelLoadingPlugin.register: each loads its data, then gives the plugin's init.
    public static final List<BiFunction<PreparableReloadListener.SharedState, Executor, CompletableFuture<Consumer<ModelLoadingPlugin.Context>>>> MODEL_PLUGINS = new CopyOnWriteArrayList<>();
    private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");
    private static final Set<String> OWN = Set.of("minecraft", "mostlight", "fabricloader", "fabric-api");
    private final Map<String, List<String>> entrypointClasses = new HashMap<>();
    private final Map<String, List<Object>> entrypoints = new HashMap<>();
    private Path gameDir = Path.of("run");
    private boolean mainDone, clientDone;
    private volatile ModelContext models = new ModelContext(new Event<>(), new Event<>(), Map.of());

    private FabricHooks() {}
    void gameDir(Path dir) { gameDir = dir; }

    @Override public boolean isModLoaded(String id) { return OWN.contains(id) || Mods.loaded(id); }
    @Override public Path getConfigDir() { return gameDir.resolve("config"); }
    @Override public boolean isDevelopmentEnvironment() { return false; }

    // Each entrypoint class is built once (no-arg constructor) when its key is first asked for.
    @Override public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
        if (entrypointClasses.isEmpty()) readModJson();
        return entrypoints.computeIfAbsent(key, k -> entrypointClasses.getOrDefault(k, List.of()).stream().map(FabricHooks::instantiate).toList()).stream().map(type::cast).toList();
    }

    private void readModJson() {
        try {
            for (URL url : Collections.list(FabricHooks.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject json;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { json = JsonParser.parseReader(reader).getAsJsonObject(); }
                LOGGER.info("Loading mod {}", json.get("id").getAsString());
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("entrypoints").entrySet())
                    for (JsonElement v : e.getValue().getAsJsonArray()) entrypointClasses.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(v.isJsonObject() ? v.getAsJsonObject().get("value").getAsString() : v.getAsString());
                if (json.has("mixins")) LOGGER.warn("Mixin configs {} are NOT applied: the stand-in has no mixin runtime", json.get("mixins"));
            }
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private static Object instantiate(String name) {
        try { return Class.forName(name).getDeclaredConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException("entrypoint " + name, e); }
    }

    @Override public void registerContent() { if (!mainDone) { mainDone = true; getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize); } }
    @Override public void registerCommands(CommandDispatcher<CommandSourceStack> d, CommandBuildContext ctx, Commands.CommandSelection sel) { CommandRegistrationCallback.EVENT.listeners().forEach(l -> l.register(d, ctx, sel)); }
    @Override public void serverStarted(MinecraftServer server) { ServerLifecycleEvents.SERVER_STARTED.listeners().forEach(l -> l.onServerStarted(server)); }
    @Override public void dataPackSync(ServerPlayer player, boolean joined) { ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.listeners().forEach(l -> l.onSyncDataPackContents(player, joined)); }
    @Override public void dynamicRegistries(RegistryAccess access) { DynamicRegistrySetupCallback.EVENT.listeners().forEach(l -> l.onRegistrySetup(new DynamicRegistrySetupCallback.DynamicRegistryView(access))); }
    @Override public boolean gameTestsEnabled() { return System.getProperty("fabric-api.gametest") != null; }
    @Override public void blockEntityLoad(BlockEntity be, Level level) {
        if (level instanceof ServerLevel server) ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.listeners().forEach(l -> l.onLoad(be, server));
        else if (level instanceof ClientLevel client) ClientBlockEntityEvents.BLOCK_ENTITY_LOAD.listeners().forEach(l -> l.onLoad(be, client));
    }

    // Client. The wrench-scroll mixin is not applied, so mouseScroll keeps its default.
    @Override public void clientInit(Minecraft mc) { if (!clientDone) { clientDone = true; getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient); } }
    @Override public void clientTick(Minecraft mc) { ClientTickEvents.END_CLIENT_TICK.listeners().forEach(l -> l.onEndTick(mc)); }
    // JEI finds its plugins on Fabric through the jei_mod_plugin entrypoints.
    @Override public void clientJoined(Minecraft mc) { if (isModLoaded("jei")) JeiRuntimeHost.start(getEntrypoints("jei_mod_plugin", IModPlugin.class)); }
    @Override public void clientLeft(Minecraft mc) { if (isModLoaded("jei")) JeiRuntimeHost.stop(); }
    @Override public void renderLevel(PoseStack pose, LevelRenderState state) { LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.listeners().forEach(l -> l.afterTranslucentTerrain(new LevelRenderEvents.Context(pose, state))); }
    @Override public void renderHud(GuiGraphics g, DeltaTracker dt) { HudElementRegistry.ELEMENTS.values().forEach(e -> e.render(g, dt)); }

    // The local client's player on the integrated server: the sender of serverbound payloads.
    public static ServerPlayer localServerPlayer() { Minecraft mc = Minecraft.getInstance(); return mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID()); }

    // Model loading: a fresh plugin context per load.
    private record ModelContext(Event<ModelLoadingPlugin.OnLoad> modifyModelOnLoad, Event<ModelLoadingPlugin.AfterBakeBlock> modifyBlockModelAfterBake, Map<ExtraModelKey<?>, UnbakedExtraModel<?>> extras) implements ModelLoadingPlugin.Context {
        @Override public <T> void addModel(ExtraModelKey<T> key, UnbakedExtraModel<T> model) { extras.put(key, model); }
    }

    // The plugins' load steps run here at once (direct executor), then their inits, on a fresh context.
    @Override public void modelsPrepare(ResourceManager resources) {
        ModelContext next = new ModelContext(new Event<>(), new Event<>(), new LinkedHashMap<>());
        PreparableReloadListener.SharedState state = new PreparableReloadListener.SharedState(resources);
        MODEL_PLUGINS.stream().map(p -> p.apply(state, Runnable::run)).toList().forEach(load -> load.join().accept(next));
        models = next;
    }
    @Override public UnbakedModel modifyModelOnLoad(Identifier id, UnbakedModel model) {
        for (ModelLoadingPlugin.OnLoad m : models.modifyModelOnLoad().listeners()) model = m.modifyModelOnLoad(model, new ModelLoadingPlugin.OnLoadContext(id));
        return model;
    }
    @Override public void resolveExtraModels(ResolvableModel.Resolver resolver) { models.extras().values().forEach(m -> m.resolveDependencies(resolver)); }
    @Override public void bakeExtraModels(ModelBaker baker) { models.extras().values().forEach(m -> m.bake(baker)); }
    @Override public BlockStateModel modifyBlockModelAfterBake(BlockStateModel model, BlockState state, ModelBaker baker) {
        for (ModelLoadingPlugin.AfterBakeBlock m : models.modifyBlockModelAfterBake().listeners()) model = m.modifyModelAfterBake(model, new ModelLoadingPlugin.AfterBakeBlockContext(state, baker));
        return model;
    }
}
