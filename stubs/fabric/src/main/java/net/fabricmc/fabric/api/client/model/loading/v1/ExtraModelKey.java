// Stand-in for Fabric API's ExtraModelKey.
package net.fabricmc.fabric.api.client.model.loading.v1;
import java.util.function.*;
public record ExtraModelKey<T>(Supplier<String> name) {
	public static <T> ExtraModelKey<T> create(Supplier<String> name) { return new ExtraModelKey<>(name); }
}
