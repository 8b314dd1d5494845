// Stand-in for NeoForge's launcher, FML's mod loading and the points where NeoForge posts its events.
package standin.neoforge;
import com.mojang.blaze3d.vertex.*;
import com.mojang.brigadier.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import mezz.jei.api.*;
import mezz.jei.standin.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.state.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.network.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.gametest.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;
import standin.*;
public final class NeoForgeStart implements Hooks {
	private static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
	private static final Set<Dist> SUBSCRIBED = EnumSet.noneOf(Dist.class);
	private static List<Class<?>> classes;
	private static boolean clientDone;
	private final Dist dist;
	private final Path gameDir;
	private NeoForgeStart(Dist dist, Path gameDir) { this.dist = dist; this.gameDir = gameDir; }
	public static void main(String[] args) { System.exit(run(args[0], Path.of(System.getProperty("standin.gameDir", "run")), System.in)); }
	public static int run(String side, Path gameDir, InputStream in) {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		boolean client = side.equals("client");
		Hooks.install(new NeoForgeStart(client ? Dist.CLIENT : Dist.DEDICATED_SERVER, gameDir));
		return client ? Client.run(gameDir) : Server.run(gameDir, in);
	}
	public void registerContent() {
		if (classes != null) return;
		classes = scan();
		ModContainer container = new ModContainer();
		// Only the first @Mod class found is built, and only through an (IEventBus, ModContainer)
		// constructor, whereas FML builds every @Mod class and accepts other constructor argument
		// lists.
		try { classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow().getConstructor(IEventBus.class, ModContainer.class).newInstance(MOD_BUS, container); } catch (ReflectiveOperationException e) { throw unwrap(e); }
		subscribe(dist);
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) MOD_BUS.post(new RegisterEvent(registry));
		container.configs.forEach((type, spec) -> spec.load(gameDir.resolve("config/mostlight-" + type.name().toLowerCase() + ".toml")));
		MOD_BUS.post(new FMLCommonSetupEvent());
		MOD_BUS.post(new RegisterPayloadHandlersEvent());
	}
	private static List<Class<?>> scan() {
		List<Class<?>> out = new ArrayList<>();
		try {
			// Classes are found by walking one fixed package on the classpath, rather than from
			// the mod metadata FML reads.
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
