// Stand-in for Minecraft's CreativeModeTab (title and the listed stacks; no icon or layout).
package net.minecraft.world.item;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
public class CreativeModeTab {
	private final Builder b;
	protected CreativeModeTab(Builder b) { this.b = b; }
	public static Builder builder() { return new Builder(); }
	public List<ItemStack> getDisplayItems() { List<ItemStack> out = new ArrayList<>(); b.generator.accept(new ItemDisplayParameters(), out::add); return out; }
	public record ItemDisplayParameters() {}
	public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }
	public interface Output { void accept(ItemStack stack); }
	public static class Builder {
		private DisplayItemsGenerator generator = (p, o) -> {};
		/**
		 * title, icon, withSearchBar and withTabsBefore store nothing here; Minecraft's builder
		 * keeps them for the tab's display.
		 */
		public Builder title(Component title) { return this; }
		public Builder icon(Supplier<ItemStack> icon) { return this; }
		public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
		public Builder withSearchBar() { return this; }
		@SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { return this; }
		public CreativeModeTab build() { return new CreativeModeTab(this); }
	}
}
