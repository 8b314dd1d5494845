// Stand-in for Fabric API's UnbakedExtraModel.
package net.fabricmc.fabric.api.client.model.loading.v1;
import net.minecraft.client.resources.model.*;
public interface UnbakedExtraModel<T> extends ResolvableModel {
	T bake(ModelBaker baker);
}
