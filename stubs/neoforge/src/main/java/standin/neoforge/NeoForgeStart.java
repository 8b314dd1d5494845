// Stand-in for NeoForge's launcher, FML's mod loading and the points where NeoForge posts its events.
package standin.neoforge;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStream;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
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
import standin.*;

public final class NeoForgeStart implements Hooks {
    // The mod's own bus takes only IModBusEvent events.
    private static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    // The mod loads once per JVM (a JUnit test may start the server, then the client).
    private static final Set<Dist> SUBSCRIBED = EnumSet.noneOf(Dist.class);
    private static List<Class<?>> classes;
    private static boolean clientDone;
    private final Dist dist;
    private final Path gameDir;

    private NeoForgeStart(Dist dist, Path gameDir) { this.dist = dist; this.gameDir = gameDir; }

    public static void main(String[] args) { System.exit(run(args[0], Path.of(System.getProperty("standin.gameDir", "run")), System.in)); }

    public static int run(String side, Path gameDir, InputStream in) {
        // The served bus logs through log4j-api: its simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        boolean client = side.equals("client");
        Hooks.install(new NeoForgeStart(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, gameDir));
        return client ? Client.run(gameDir) : Server.run(gameDir, in);
    }

    public void registerContent() {
        if (classes != null) return;
        classes = scan();
        ModContainer container = new ModContainer();
        try { classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow().getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, container); } catch (ReflectiveOperationException e) { throw unwrap(e); }
        subscribe(dist);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) MOD_BUS.post(new RegisterEvent(registry));
        container.configs.forEach((type, spec) -> spec.load(gameDir.resolve("config/mostlight-" + type.name().toLowerCase() + ".toml")));
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
    }

    // The mod's classes (dirs or jars), loaded uninitialised.
    private static List<Class<?>> scan() {
        List<Class<?>> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(NeoForgeStart.class.getClassLoader().getResources("com/drarovo/mostlight"))) {
                URI uri = url.toURI();
                try (FileSystem jar = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()) : null; Stream<Path> files = Files.walk(Path.of(uri))) {
                    for (String n : files.map(p -> "com/drarovo/mostlight/" + Path.of(uri).relativize(p)).filter(n -> n.endsWith(".class")).toList())
                        try { out.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, NeoForgeStart.class.getClassLoader())); } catch (ClassNotFoundException | LinkageError e) {}
                }
            }
        } catch (Exception e) { throw new IllegalStateException("classpath scan", e); }
        return out;
    }

    // @SubscribeEvent methods of @EventBusSubscriber classes for this dist, once each, on the mod bus (IModBusEvent) or the game bus.
    private static void subscribe(Dist dist) {
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && List.of(sub.value()).contains(dist) && Collections.disjoint(SUBSCRIBED, List.of(sub.value())))
                for (Method m : c.getDeclaredMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) listen(m, m.getParameterTypes()[0].asSubclass(Event.class));
        }
        SUBSCRIBED.add(dist);
    }

    private static <T extends Event> void listen(Method m, Class<T> type) {
        m.setAccessible(true);
        (IModBusEvent.class.isAssignableFrom(type) ? MOD_BUS : NeoForge.EVENT_BUS).addListener(type, event -> {
            try { m.invoke(null, event); } catch (ReflectiveOperationException e) { throw unwrap(e); }
        });
    }

    // Rethrows what the reflected call threw.
    private static <X extends Throwable> RuntimeException unwrap(ReflectiveOperationException e) throws X { throw (X) (e instanceof InvocationTargetException t ? t.getCause() : e); }

    public void registerCommands(CommandDispatcher<CommandSourceStack> d, CommandBuildContext ctx, Commands.CommandSelection sel) { NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(d)); }
    public void serverStarted(MinecraftServer server) { NeoForge.EVENT_BUS.post(new ServerStartedEvent()); }
    public void dataPackSync(ServerPlayer player, boolean joined) { NeoForge.EVENT_BUS.post(new OnDatapackSyncEvent(player)); }
    public void dynamicRegistries(RegistryAccess access) { if (gameTestsEnabled()) MOD_BUS.post(new RegisterGameTestsEvent(access)); }
    public boolean gameTestsEnabled() { return GameTestHooks.isGametestEnabled(); }

    public void clientInit(Minecraft mc) {
        if (clientDone) return;
        clientDone = true;
        subscribe(Dist.CLIENT);
        for (Event e : new Event[] {new RegisterColorHandlersEvent.BlockTintSources(mc.getBlockColors()), new RegisterColorHandlersEvent.ItemTintSources(), new RegisterClientPayloadHandlersEvent(), new RegisterMenuScreensEvent(), new EntityRenderersEvent.RegisterRenderers()}) MOD_BUS.post(e);
    }
    public void clientTick(Minecraft mc) { NeoForge.EVENT_BUS.post(new ClientTickEvent.Post()); }
    // JEI finds its plugins on NeoForge by their @JeiPlugin annotation.
    public void clientJoined(Minecraft mc) {
        if (!ModList.get().isLoaded("jei")) return;
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> c : classes) if (c.isAnnotationPresent(JeiPlugin.class)) try { plugins.add((IModPlugin) c.getConstructor().newInstance()); } catch (ReflectiveOperationException e) { throw unwrap(e); }
        JeiRuntimeHost.start(plugins);
    }
    public void clientLeft(Minecraft mc) { if (ModList.get().isLoaded("jei")) JeiRuntimeHost.stop(); }
    public void renderLevel(PoseStack pose, LevelRenderState state) { NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterTranslucentBlocks(pose, state)); }
    public void renderHud(GuiGraphics g, DeltaTracker dt) { NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(g)); }
    public boolean mouseScroll(long window, double x, double y) { return NeoForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(y)).isCanceled(); }
}
