// Stand-in for Minecraft's ClientLevel (kept in sync by the server's packets).
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level implements BlockAndTintGetter {
    public static final Component DEFAULT_QUIT_MESSAGE = Component.translatable("multiplayer.status.quitting");

    public ClientLevel(RegistryAccess access) { super(true, access); }
    protected BlockState defaultState(BlockPos pos) { return (pos.getY() <= ServerLevel.FLOOR_TOP ? Blocks.STONE : Blocks.AIR).defaultBlockState(); }
}
