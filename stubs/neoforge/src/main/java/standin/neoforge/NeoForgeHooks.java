// Stand-in for FML's mod loading (finds the @Mod and @EventBusSubscriber classes, builds the mod, loads its config) and for the points where NeoForge posts its events from Minecraft.
package standin.neoforge;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.jar.*;
import java.util.stream.Stream;
import mezz.jei.api.*;
import mezz.jei.standin.JeiRuntimeHost;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.gametest.GameTestHooks;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.slf4j.*;
import standin.Hooks;

public final class NeoForgeHooks implements Hooks {
    private static final Logger LOGGER = LoggerFactory.getLogger("FML");
    private static final String MOD_ID = "mostlight", ROOT = "com/drarovo/mostlight";
    // The mod's own bus takes only IModBusEvent events.
    private static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    // The mod loads once per JVM, even when a JUnit test starts the server and then the client.
    private static List<Class<?>> classes;
    private static boolean clientSubscribed, clientDone;
    private final Dist dist;
    private final Path gameDir;

    public NeoForgeHooks(Dist dist, Path gameDir) { this.dist = dist; this.gameDir = gameDir; }

    @Override public void registerContent() {
        if (classes != null) return;
        classes = scan();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(MOD_ID)).findFirst().orElseThrow(() -> new IllegalStateException("no @Mod(\"" + MOD_ID + "\") class"));
        ModContainer container = new ModContainer(MOD_ID);
        LOGGER.info("Constructing mod {} ({})", MOD_ID, modClass.getName());
        construct(modClass, container);
        subscribe(dists -> dists.contains(dist));
        clientSubscribed = dist == Dist.CLIENT;
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) MOD_BUS.post(new RegisterEvent(registry));
        for (ModConfig config : container.configs()) {
            Path file = gameDir.resolve("config").resolve(config.fileName());
            try { config.spec().load(file); } catch (IOException e) { throw new IllegalStateException("config " + file, e); }
        }
        MOD_BUS.post(new FMLCommonSetupEvent()).work().forEach(Runnable::run);
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
    }

    // Every class under com/drarovo/mostlight in the classpath roots (dirs or jars) holding that package, loaded uninitialised.
    private static List<Class<?>> scan() {
        ClassLoader loader = NeoForgeHooks.class.getClassLoader();
        List<String> names = new ArrayList<>();
        List<Class<?>> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources(ROOT))) {
                if (url.openConnection() instanceof JarURLConnection jarUrl) {
                    jarUrl.setUseCaches(false);
                    try (JarFile jar = jarUrl.getJarFile()) { jar.stream().map(JarEntry::getName).filter(n -> n.startsWith(ROOT + "/")).forEach(names::add); }
                } else {
                    Path dir = Path.of(url.toURI());
                    try (Stream<Path> files = Files.walk(dir)) { files.forEach(p -> names.add(ROOT + "/" + dir.relativize(p).toString().replace('\\', '/'))); }
                }
            }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException("classpath scan", e); }
        for (String n : names) {
            if (n.endsWith(".class")) try { out.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, loader)); } catch (ClassNotFoundException | LinkageError e) { LOGGER.debug("skipped {}: {}", n, e.toString()); }
        }
        return out;
    }

    // The constructor gets what it asks for among the mod bus, the container and the dist.
    private void construct(Class<?> modClass, ModContainer container) {
        Constructor<?> ctor = modClass.getDeclaredConstructors()[0];
        Object[] args = Arrays.stream(ctor.getParameterTypes()).map(t -> t == IEventBus.class ? MOD_BUS : t == ModContainer.class ? container : t == Dist.class ? dist : null).toArray();
        try { ctor.setAccessible(true); ctor.newInstance(args); } catch (ReflectiveOperationException e) { throw unwrap(e); }
    }

    private static RuntimeException unwrap(ReflectiveOperationException e) {
        if (e instanceof InvocationTargetException t && t.getCause() instanceof RuntimeException r) return r;
        if (e instanceof InvocationTargetException t && t.getCause() instanceof Error err) throw err;
        return new IllegalStateException(e);
    }

    // Static @SubscribeEvent methods of matching @EventBusSubscriber classes go on the mod bus (IModBusEvent) or the game bus.
    private static void subscribe(Predicate<List<Dist>> dists) {
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub == null || !Set.of("", MOD_ID).contains(sub.modid()) || !dists.test(List.of(sub.value()))) continue;
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
                if (s == null) continue;
                if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) throw new IllegalStateException("@SubscribeEvent " + m + " must be static with one event");
                listen(s, m.getParameterTypes()[0].asSubclass(Event.class), m);
            }
        }
    }

    private static <T extends Event> void listen(SubscribeEvent s, Class<T> type, Method m) {
        m.setAccessible(true);
        (IModBusEvent.class.isAssignableFrom(type) ? MOD_BUS : NeoForge.EVENT_BUS).addListener(s.priority(), s.receiveCanceled(), type, event -> {
            try { m.invoke(null, event); } catch (ReflectiveOperationException e) { throw unwrap(e); }
        });
    }

    @Override public void registerCommands(CommandDispatcher<CommandSourceStack> d, CommandBuildContext ctx, Commands.CommandSelection sel) { NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(d)); }
    @Override public void serverStarted(MinecraftServer server) { NeoForge.EVENT_BUS.post(new ServerStartedEvent(server)); }
    @Override public void dataPackSync(ServerPlayer player, boolean joined) { NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(player)); }
    @Override public void dynamicRegistries(RegistryAccess access) { if (gameTestsEnabled()) MOD_BUS.post(new RegisterGameTestsEvent(access)); }
    @Override public boolean gameTestsEnabled() { return GameTestHooks.isGametestEnabled(); }

    @Override public void clientInit(Minecraft mc) {
        if (clientDone) return;
        clientDone = true;
        // Client-only subscribers, when this JVM loaded the mod as a server first.
        if (!clientSubscribed) subscribe(dists -> dists.equals(List.of(Dist.CLIENT)));
        clientSubscribed = true;
        Stream.of(new RegisterColorHandlersEvent.BlockTintSources(mc.getBlockColors()), new RegisterColorHandlersEvent.ItemTintSources(), new RegisterClientPayloadHandlersEvent(),
                new RegisterMenuScreensEvent(), new EntityRenderersEvent.RegisterRenderers()).forEach(MOD_BUS::post);
    }
    @Override public void clientTick(Minecraft mc) { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }
    @Override public void clientJoined(Minecraft mc) { if (ModList.get().isLoaded("jei")) JeiRuntimeHost.start(jeiPlugins()); }
    @Override public void clientLeft(Minecraft mc) { if (ModList.get().isLoaded("jei")) JeiRuntimeHost.stop(); }
    @Override public void renderLevel(PoseStack pose, LevelRenderState state) { NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterTranslucentBlocks(pose, state)); }
    @Override public void renderHud(GuiGraphics g, DeltaTracker dt) { NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(g)); }
    @Override public boolean mouseScroll(long window, double x, double y) { return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(y)).isCanceled(); }

    // JEI finds its plugins on NeoForge by their @JeiPlugin annotation.
    private static List<IModPlugin> jeiPlugins() {
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : classes) if (c.isAnnotationPresent(JeiPlugin.class)) try { plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance()); } catch (ReflectiveOperationException e) { throw unwrap(e); }
        return plugins;
    }

    // The local client's player on the integrated server: the sender of serverbound payloads.
    public static ServerPlayer localServerPlayer() { Minecraft mc = Minecraft.getInstance(); return mc.getSingleplayerServer().getPlayerList().getPlayer(mc.player.getUUID()); }
}
