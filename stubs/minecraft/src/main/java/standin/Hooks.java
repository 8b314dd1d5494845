// Stand-in host: the points where Minecraft reaches the loader; the loader stand-ins implement it.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import com.mojang.blaze3d.vertex.PoseStack;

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
