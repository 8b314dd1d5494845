// Stand-in for Minecraft's ModelBaker (model lookup and per-bake shared results).
package net.minecraft.client.resources.model;

import net.minecraft.resources.Identifier;

public interface ModelBaker {
    ResolvedModel getModel(Identifier id);
    <T> T compute(SharedOperationKey<T> key);

    @FunctionalInterface
    interface SharedOperationKey<T> { T compute(ModelBaker baker); }
}
