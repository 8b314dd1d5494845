// Stand-in for Minecraft's CreativeModeTab (title and the listed stacks; no icon or layout).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder b;
    protected CreativeModeTab(Builder b) { this.b = b; }
    // NeoForge adds this no-argument builder.
    public static Builder builder() { return new Builder(); }
    public List<ItemStack> getDisplayItems() { List<ItemStack> out = new ArrayList<>(); b.generator.accept(new ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false), out::add); return out; }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions) {}
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }
    public interface Output { void accept(ItemStack stack); default void accept(ItemLike item) { accept(new ItemStack(item)); } }

    public static class Builder {
        private DisplayItemsGenerator generator = (p, o) -> {};
        public Builder title(Component title) { return this; }
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        // NeoForge adds withSearchBar and withTabsBefore.
        public Builder withSearchBar() { return this; }
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
