// Stand-in for Fabric Loader (launcher, fabric.mod.json entrypoints) and the points where Fabric API fires its events.
package standin.fabric;
import com.google.gson.*;
import com.mojang.blaze3d.vertex.*;
import com.mojang.brigadier.*;
import java.io.*;
import java.lang.invoke.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import mezz.jei.api.*;
import mezz.jei.standin.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.model.loading.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.hud.*;
import net.fabricmc.fabric.api.client.rendering.v1.level.*;
import net.fabricmc.fabric.api.command.v2.*;
import net.fabricmc.fabric.api.event.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.registry.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.block.dispatch.*;
import net.minecraft.client.renderer.state.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;
import org.spongepowered.asm.util.*;
import standin.*;
public final class FabricStart implements Hooks, FabricLoader {
	public static final FabricStart INSTANCE = new FabricStart();
	private final Map<String, List<?>> entrypoints = new HashMap<>();
	private Path gameDir;
	private ModelLoadingPlugin.Context models;
	public static void main(String[] args) { System.exit(run(args[0], Path.of(System.getProperty("standin.gameDir", "run")), System.in)); }
	public static int run(String side, Path gameDir, InputStream in) {
		INSTANCE.gameDir = gameDir;
		Hooks.install(INSTANCE);
		return side.equals("client") ? Client.run(gameDir) : Server.run(gameDir, in);
	}
	/**
	 * A fixed set of ids plus whatever Mods.loaded reports; Fabric Loader answers from the
	 * metadata of the mods it discovered.
	 */
	public boolean isModLoaded(String id) { return Set.of("minecraft", "mostlight", "fabricloader", "fabric-api").contains(id) || Mods.loaded(id); }
	public Path getConfigDir() { return gameDir.resolve("config"); }
	/**
	 * Always false here; Fabric Loader answers true when launched in a development environment.
	 */
	public boolean isDevelopmentEnvironment() { return false; }
	private synchronized <T> List<T> entrypoints(String key, Class<T> type) {
		return (List<T>) entrypoints.computeIfAbsent(key, k -> {
			try {
				List<Object> out = new ArrayList<>();
				// Each entry must be a plain class-name string with a public no-argument
				// constructor; Fabric Loader also accepts objects naming a language adapter, and
				// method or field references.
				for (JsonElement e : read("/fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(k)) out.add(Class.forName(e.getAsString()).getConstructor().newInstance());
				return out;
			} catch (IOException | ReflectiveOperationException e) { throw new IllegalStateException("entrypoints " + k, e); }
		});
	}
	/**
	 * Reads a single classpath resource, so only the first fabric.mod.json the class loader finds
	 * is seen, whereas Fabric Loader reads every mod's metadata.
	 */
	private static JsonObject read(String resource) throws IOException {
		try (Reader r = new InputStreamReader(FabricStart.class.getResourceAsStream(resource))) { return JsonParser.parseReader(r).getAsJsonObject(); }
	}
	// No mixin runtime: the client mixins' @Inject(method = "onScroll", at = @At("HEAD")) into MouseHandler run here, in config order.
	private List<Map.Entry<Method, Object>> scrollInjectors;
	public boolean mouseScroll(long window, double x, double y) {
		try {
			if (scrollInjectors == null) scrollInjectors = headInjectors(MouseHandler.class, "onScroll");
			for (var injector : scrollInjectors) {
				CallbackInfo ci = new CallbackInfo("onScroll", true);
				injector.getKey().invoke(injector.getValue(), window, x, y, ci);
				if (ci.isCancelled()) return true;
			}
			return false;
		} catch (IOException | ReflectiveOperationException e) { throw new IllegalStateException("mixin into onScroll", e); }
	}
	private static List<Map.Entry<Method, Object>> headInjectors(Class<?> target, String method) throws IOException, ReflectiveOperationException {
		List<Map.Entry<Method, Object>> out = new ArrayList<>();
		for (JsonElement config : read("/fabric.mod.json").getAsJsonArray("mixins")) {
			JsonObject json = read("/" + config.getAsString());
			// Only each config's client list is scanned; Mixin also applies the entries under
			// mixins.
			for (JsonElement name : json.getAsJsonArray("client")) {
				Class<?> mixin = Class.forName(json.get("package").getAsString() + "." + name.getAsString());
				ClassNode node = new ClassNode();
				try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) { new ClassReader(in).accept(node, 0); }
				// Only class literals in @Mixin's value are matched; Mixin also applies mixins
				// that name their targets as strings.
				if (!Annotations.<Type>getValue(Annotations.getInvisible(node, Mixin.class), "value", true).contains(Type.getType(target))) continue;
				Object applied = applied(mixin);
				for (Method m : mixin.getDeclaredMethods()) {
					Inject inject = m.getAnnotation(Inject.class);
					if (inject == null || !List.of(inject.method()).contains(method) || Arrays.stream(inject.at()).noneMatch(at -> at.value().equals("HEAD"))) continue;
					m.setAccessible(true);
					out.add(Map.entry(m, applied));
				}
			}
		}
		return out;
	}
	// The mixin's methods run on the target's objects; here on an object of a plain subclass of the mixin class.
	private static Object applied(Class<?> mixin) throws ReflectiveOperationException {
		ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		String name = Type.getInternalName(mixin);
		w.visit(Opcodes.V21, Opcodes.ACC_PUBLIC, name + "$Applied", null, name, null);
		MethodVisitor init = w.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
		init.visitVarInsn(Opcodes.ALOAD, 0);
		init.visitMethodInsn(Opcodes.INVOKESPECIAL, name, "<init>", "()V", false);
		init.visitInsn(Opcodes.RETURN);
		init.visitMaxs(0, 0);
		return MethodHandles.privateLookupIn(mixin, MethodHandles.lookup()).defineClass(w.toByteArray()).getConstructor().newInstance();
	}
	public void registerContent() { if (!entrypoints.containsKey("main")) entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize); }
	public void registerCommands(CommandDispatcher<CommandSourceStack> d, CommandBuildContext ctx, Commands.CommandSelection sel) { CommandRegistrationCallback.EVENT.forEach(l -> l.register(d, ctx, sel)); }
	public void serverStarted(MinecraftServer server) { ServerLifecycleEvents.SERVER_STARTED.forEach(l -> l.onServerStarted(server)); }
	public void dataPackSync(ServerPlayer player, boolean joined) { ServerLifecycleEvents.SYNC_DATA_PACK_CONTENTS.forEach(l -> l.onSyncDataPackContents(player, joined)); }
	public void dynamicRegistries(RegistryAccess access) { DynamicRegistrySetupCallback.EVENT.forEach(l -> l.onRegistrySetup(new DynamicRegistrySetupCallback.DynamicRegistryView(access))); }
	public boolean gameTestsEnabled() { return System.getProperty("fabric-api.gametest") != null; }
	public void blockEntityLoad(BlockEntity be, Level level) {
		if (level instanceof ServerLevel server) ServerBlockEntityEvents.BLOCK_ENTITY_LOAD.forEach(l -> l.onLoad(be, server));
		else ClientBlockEntityEvents.BLOCK_ENTITY_LOAD.forEach(l -> l.onLoad(be, (ClientLevel) level));
	}
	public void clientInit(Minecraft mc) { if (!entrypoints.containsKey("client")) entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient); }
	public void clientTick(Minecraft mc) { ClientTickEvents.END_CLIENT_TICK.forEach(l -> l.onEndTick(mc)); }
	public void clientJoined(Minecraft mc) { if (isModLoaded("jei")) JeiRuntimeHost.start(entrypoints("jei_mod_plugin", IModPlugin.class)); }
	public void clientLeft(Minecraft mc) { if (isModLoaded("jei")) JeiRuntimeHost.stop(); }
	public void renderLevel(PoseStack pose, LevelRenderState state) { LevelRenderEvents.AFTER_TRANSLUCENT_TERRAIN.forEach(l -> l.afterTranslucentTerrain(new LevelRenderEvents.Context(pose, state))); }
	public void renderHud(GuiGraphics g, DeltaTracker dt) { HudElementRegistry.ELEMENTS.forEach(e -> e.render(g, dt)); }
	public void modelsPrepare(ResourceManager resources) {
		models = new ModelLoadingPlugin.Context(new Event<>(), new Event<>(), new LinkedHashMap<>());
		PreparableModelLoadingPlugin.PLUGINS.forEach(p -> p.accept(new PreparableReloadListener.SharedState(resources), models));
	}
	public UnbakedModel modifyModelOnLoad(Identifier id, UnbakedModel model) {
		for (ModelLoadingPlugin.OnLoad m : models.modifyModelOnLoad()) model = m.modifyModelOnLoad(model, new ModelLoadingPlugin.OnLoadContext(id));
		return model;
	}
	public void resolveExtraModels(ResolvableModel.Resolver resolver) { models.extras().values().forEach(m -> m.resolveDependencies(resolver)); }
	public void bakeExtraModels(ModelBaker baker) { models.extras().values().forEach(m -> m.bake(baker)); }
	public BlockStateModel modifyBlockModelAfterBake(BlockStateModel model, BlockState state, ModelBaker baker) {
		for (ModelLoadingPlugin.AfterBakeBlock m : models.modifyBlockModelAfterBake()) model = m.modifyModelAfterBake(model, new ModelLoadingPlugin.AfterBakeBlockContext(state, baker));
		return model;
	}
}
