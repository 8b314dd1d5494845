// Stand-in host: the points where Minecraft reaches the loader; the loader stand-ins implement it.
package standin;
import com.mojang.blaze3d.vertex.*;
import com.mojang.brigadier.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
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
public interface Hooks {
	Hooks[] INSTALLED = {new Hooks() {}};
	static Hooks get() { return INSTALLED[0]; }
	static void install(Hooks hooks) { INSTALLED[0] = hooks; }
	default void registerContent() {}
	default void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context, Commands.CommandSelection selection) {}
	default void serverStarted(MinecraftServer server) {}
	default void dataPackSync(ServerPlayer player, boolean joined) {}
	default void blockEntityLoad(BlockEntity blockEntity, Level level) {}
	default void dynamicRegistries(RegistryAccess access) {}
	default boolean gameTestsEnabled() { return false; }
	default void clientInit(Minecraft mc) {}
	default void clientTick(Minecraft mc) {}
	default void clientJoined(Minecraft mc) {}
	default void clientLeft(Minecraft mc) {}
	default void renderLevel(PoseStack pose, LevelRenderState state) {}
	default void renderHud(GuiGraphics graphics, DeltaTracker delta) {}
	default boolean mouseScroll(long window, double x, double y) { return false; }
	default void modelsPrepare(ResourceManager resources) {}
	default UnbakedModel modifyModelOnLoad(Identifier id, UnbakedModel model) { return model; }
	default void resolveExtraModels(ResolvableModel.Resolver resolver) {}
	default BlockStateModel modifyBlockModelAfterBake(BlockStateModel model, BlockState state, ModelBaker baker) { return model; }
	default void bakeExtraModels(ModelBaker baker) {}
}
