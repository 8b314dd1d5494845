package com.drarovo.mostlight.stress;

import com.drarovo.mostlight.MostLightConfig;
import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.link.LightSwitchBlock;
import com.drarovo.mostlight.registry.ModBlocks;
import com.drarovo.mostlight.test.GameTest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Blocks;

/** One switch and hundreds of lamps: a single use lights every lamp in range before the tick ends. */
public class StressGameTest {
    @GameTest(template = "empty", batch = "stress")
    public static void switchLightsManyLampsAtOnce(GameTestHelper helper) {
        BlockPos wall = new BlockPos(7, 1, 8);
        BlockPos switchPos = wall.east();
        helper.setBlock(wall, Blocks.STONE);
        helper.setBlock(switchPos, ModBlocks.switchBlock(ModBlocks.SwitchKind.LIGHT_SWITCH).defaultBlockState()
                .setValue(LightSwitchBlock.FACING, Direction.EAST));
        // every block of the test area within the switch's reach, four layers high, holds an unlit lamp
        int reach = Math.min(MostLightConfig.SWITCH_RANGE.get(), 7);
        List<BlockPos> lamps = new ArrayList<>();
        for (BlockPos pos : BlockPos.betweenClosed(switchPos.offset(-reach, 0, -reach), switchPos.offset(reach, 3, reach))) {
            if (!pos.equals(wall) && !pos.equals(switchPos)) {
                helper.setBlock(pos, ModBlocks.state(LampType.LAMP_BLOCK, DyeColor.WHITE).setValue(LampBlock.LIT, false));
                lamps.add(pos.immutable());
            }
        }
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        helper.useBlock(switchPos, player);
        // read at once, in the tick of the use: no later tick may finish the job
        long unlit = lamps.stream().filter(pos -> !LampBlock.isLit(helper.getBlockState(pos))).count();
        helper.assertTrue(unlit == 0, unlit + " of " + lamps.size() + " lamps still unlit");
        helper.succeed();
    }
}
