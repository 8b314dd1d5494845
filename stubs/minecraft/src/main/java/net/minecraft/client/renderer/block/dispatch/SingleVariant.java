// Stand-in for Minecraft's SingleVariant/SimpleModelWrapper (a block state model made of one baked part).
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import org.jetbrains.annotations.Nullable;

public record SingleVariant(QuadCollection quads, boolean useAmbientOcclusion, Material.Baked particleMaterial) implements BlockStateModel, BlockStateModelPart {
    @Override public void collectParts(RandomSource random, List<BlockStateModelPart> output) { output.add(this); }
    @Override public List<BakedQuad> getQuads(@Nullable Direction side) { return quads.getQuads(side); }
    @Override public int materialFlags() { return quads.getAll().stream().mapToInt(q -> q.materialInfo().flags()).reduce(0, (a, b) -> a | b); }
}
