// Stand-in for Minecraft's ModelBaker.
package net.minecraft.client.resources.model;
import net.minecraft.resources.*;
public interface ModelBaker {
	ResolvedModel getModel(Identifier id);
	<T> T compute(SharedOperationKey<T> key);
	interface SharedOperationKey<T> { T compute(ModelBaker baker); }
}
