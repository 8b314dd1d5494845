/*
 * Client drawing hooks that run only while the main hand holds a DesignerWrenchItem. renderWorld
 * scans a cube around the player, sized by the interaction range, for LightSwitchBlocks and adds
 * one line from each switch to every lamp that lampsInRange returns. renderHud prints that lamp
 * count for the switch under the crosshair. Both hooks build their lamp lists again every frame.
 */
package com.drarovo.mostlight.client;

import com.drarovo.mostlight.item.DesignerWrenchItem;
import com.drarovo.mostlight.link.LightSwitchBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * While the designer wrench is held: lines from each light switch within reach to the lamps it
 * switches, and the lamp count of the switch under the crosshair.
 */
public final class ConnectorOverlay {
    /** Line colour, opaque yellow. */
    private static final int COLOR = 0xFFFFD800;

    private ConnectorOverlay() {}

    private static boolean active(Minecraft mc) {
        // The callers use mc.player and mc.level without further checks, so this check must pass
        // first.
        return mc.player != null && mc.level != null
                && mc.player.getMainHandItem().getItem() instanceof DesignerWrenchItem;
    }

    public static void renderWorld(PoseStack pose, Vec3 camera) {
        Minecraft mc = Minecraft.getInstance();
        if (!active(mc)) {
            return;
        }
        // Worked example: a range of 4.5 rounds up to a reach of 5, so 11 × 11 × 11 = 1331
        // positions are checked per frame.
        int reach = (int) Math.ceil(mc.player.blockInteractionRange());
        BlockPos center = mc.player.blockPosition();
        VertexConsumer lines = mc.renderBuffers().bufferSource().getBuffer(RenderTypes.lines());
        PoseStack.Pose last = pose.last();
        for (BlockPos at : BlockPos.betweenClosed(center.offset(-reach, -reach, -reach), center.offset(reach, reach, reach))) {
            if (!(mc.level.getBlockState(at).getBlock() instanceof LightSwitchBlock)) {
                continue;
            }
            // Block centres, relative to the camera.
            Vec3 from = Vec3.atCenterOf(at).subtract(camera);
            for (BlockPos lamp : LightSwitchBlock.lampsInRange(mc.level, at)) {
                Vec3 to = Vec3.atCenterOf(lamp).subtract(camera);
                // The lines render type takes each segment's direction from the vertex normal, so
                // both ends carry the same unit vector.
                Vec3 normal = to.subtract(from).normalize();
                lines.addVertex(last, (float) from.x, (float) from.y, (float) from.z).setColor(COLOR)
                        .setNormal(last, (float) normal.x, (float) normal.y, (float) normal.z);
                lines.addVertex(last, (float) to.x, (float) to.y, (float) to.z).setColor(COLOR)
                        .setNormal(last, (float) normal.x, (float) normal.y, (float) normal.z);
            }
        }
    }

    public static void renderHud(GuiGraphics graphics) {
        Minecraft mc = Minecraft.getInstance();
        if (!active(mc) || !(mc.hitResult instanceof BlockHitResult hit)
                || !(mc.level.getBlockState(hit.getBlockPos()).getBlock() instanceof LightSwitchBlock)) {
            return;
        }
        // A switch with no lamps in range still shows, with a count of 0.
        int count = LightSwitchBlock.lampsInRange(mc.level, hit.getBlockPos()).size();
        // Just below the crosshair.
        graphics.drawString(mc.font, Component.translatable("hud.mostlight.connector", count),
                graphics.guiWidth() / 2 + 8, graphics.guiHeight() / 2 + 8, 0xFFFFFFFF);
    }
}
