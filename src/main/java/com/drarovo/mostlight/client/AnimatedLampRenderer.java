/*
 * Draws the animated parts of lit animated lamps. extractRenderState copies the lit flag and the
 * game time into State, so submit does not touch the entity. submit collects the block model's
 * parts again, keeps only quads whose tint index passes animatedPart, and submits them under a
 * sine-wave vertical offset. While the lamp is unlit nothing is drawn here.
 */
package com.drarovo.mostlight.client;

import com.drarovo.mostlight.block.entity.AnimatedLampBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Draws the animated parts of an animated lamp (tint indices 6 to 8) with a slow vertical bob, while
 * the lamp says its parts are animated; the block model leaves those parts out meanwhile.
 */
public class AnimatedLampRenderer implements BlockEntityRenderer<AnimatedLampBlockEntity, AnimatedLampRenderer.State> {
    /** Ticks for one full bob. */
    private static final float PERIOD = 80F;
    /** Height of the bob in blocks. */
    private static final float AMPLITUDE = 0.0625F;

    public AnimatedLampRenderer(BlockEntityRendererProvider.Context context) {
    }

    /** The animated copies of tint indices 1, 0 and 2 in LampColors. */
    public static boolean animatedPart(int tintIndex) {
        return tintIndex >= 6 && tintIndex <= 8;
    }

    public static final class State extends BlockEntityRenderState {
        /**
         * Copied from partsAnimated on each extraction.
         */
        boolean animated;
        /**
         * Game ticks plus the partial tick; 0 when the entity has no level.
         */
        float time;
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(AnimatedLampBlockEntity lamp, State state, float partialTick, Vec3 cameraPos,
                                   @Nullable Object crumbling) {
        BlockEntityRenderer.super.extractRenderState(lamp, state, partialTick, cameraPos, crumbling);
        state.animated = lamp.partsAnimated();
        // Game time keeps the bob going at the same pace whatever the frame rate.
        state.time = lamp.getLevel() == null ? 0 : lamp.getLevel().getGameTime() + partialTick;
    }

    @Override
    public void submit(State state, PoseStack pose, SubmitNodeCollector collector, CameraRenderState camera) {
        // Unlit lamps show their parts through the block model.
        if (!state.animated) {
            return;
        }
        List<BlockStateModelPart> parts = new ArrayList<>();
        Minecraft.getInstance().getBlockRenderer().getBlockModel(state.blockState)
                .collectParts(RandomSource.create(state.blockPos.asLong()), parts);
        pose.pushPose();
        // Worked example: with PERIOD 80, time 20 gives sin(π/2) = 1, a lift of 0.0625, and time
        // 60 gives a drop of 0.0625. The offset stays within ±1/16 block.
        pose.translate(0, AMPLITUDE * Math.sin(state.time * 2 * Math.PI / PERIOD), 0);
        for (BlockStateModelPart part : parts) {
            // Culled faces and the unculled ones, null last.
            for (Direction side : DIRECTIONS) {
                for (BakedQuad quad : part.getQuads(side)) {
                    // Quads outside indices 6 to 8 are skipped; the block model draws those.
                    if (animatedPart(quad.materialInfo().tintIndex())) {
                        collector.submitQuad(pose.last(), quad);
                    }
                }
            }
        }
        pose.popPose();
    }

    /**
     * The null entry makes getQuads return the quads that are never culled.
     */
    private static final Direction[] DIRECTIONS = {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH,
            Direction.WEST, Direction.EAST, null};
}
