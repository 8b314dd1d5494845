// Stand-in for JEI's runtime: runs the plugins' registrations and answers the runtime calls from what they registered.
package mezz.jei.standin;
import java.util.*;
import java.util.stream.*;
import mezz.jei.api.*;
import mezz.jei.api.constants.*;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.ingredients.subtypes.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.*;
import mezz.jei.api.recipe.vanilla.*;
import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
public final class JeiRuntimeHost implements IJeiRuntime, IRecipeManager, IIngredientManager, IRecipesGui, IJeiHelpers,
		IFocusFactory, ISubtypeRegistration, IExtraIngredientRegistration, IRecipeCategoryRegistration, IRecipeRegistration {
	private static JeiRuntimeHost current;
	private List<IModPlugin> plugins;
	private final Map<Item, ISubtypeInterpreter<ItemStack>> subtypes = new HashMap<>();
	private final List<ItemStack> extras = new ArrayList<>();
	private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
	private final Map<List<Object>, ItemStack> ingredients = new LinkedHashMap<>();
	public static void start(List<IModPlugin> list) {
		stop();
		JeiRuntimeHost rt = new JeiRuntimeHost();
		rt.plugins = List.copyOf(list);
		list.forEach(p -> p.registerItemSubtypes(rt));
		list.forEach(p -> p.registerExtraIngredients(rt));
		list.forEach(p -> p.registerCategories(rt));
		list.forEach(p -> p.registerRecipes(rt));
		Stream.concat(rt.extras.stream(), BuiltInRegistries.ITEM.stream().map(ItemStack::new)).filter(s -> !s.isEmpty())
				.forEach(s -> { ISubtypeInterpreter<ItemStack> i = rt.subtypes.get(s.getItem());
					rt.ingredients.putIfAbsent(Arrays.asList(s.getItem(), i == null ? null : i.getSubtypeData(s, UidContext.Ingredient)), s); });
		current = rt;
		list.forEach(p -> p.onRuntimeAvailable(rt));
	}
	public static void stop() {
		if (current != null) current.plugins.forEach(IModPlugin::onRuntimeUnavailable);
		current = null;
	}
	@SuppressWarnings("unchecked")
	private <T> List<T> recipes(RecipeType<T> type) { return (List<T>) recipes.getOrDefault(type, List.of()); }
	private static <T> boolean shows(IRecipeCategory<T> category, T recipe, IFocus<?> focus) {
		List<ItemStack> stacks = new ArrayList<>();
		category.setRecipe((role, x, y) -> new Slot(role == focus.getRole() ? stacks : new ArrayList<>()), recipe, new IFocusGroup() {});
		return focus.getTypedValue().getItemStack().filter(f -> stacks.stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, f))).isPresent();
	}
	private record Slot(List<ItemStack> stacks) implements IRecipeSlotBuilder {
		public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
		public IRecipeSlotBuilder addItemStacks(List<ItemStack> list) { stacks.addAll(list); return this; }
	}
	private record Focus<V>(RecipeIngredientRole getRole, ITypedIngredient<V> getTypedValue) implements IFocus<V> {}
	public void registerSubtypeInterpreter(Item item, ISubtypeInterpreter<ItemStack> interpreter) { subtypes.put(item, interpreter); }
	public void addExtraItemStacks(Collection<ItemStack> stacks) { extras.addAll(stacks); }
	public void addRecipeCategories(IRecipeCategory<?>... list) { for (IRecipeCategory<?> c : list) categories.put(c.getRecipeType(), c); }
	public <T> void addRecipes(RecipeType<T> type, List<T> list) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(list); }
	public void addItemStackInfo(List<ItemStack> stacks, Component... description) {
		List<ITypedIngredient<?>> typed = stacks.stream().<ITypedIngredient<?>>map(s -> () -> Optional.of(s)).toList();
		addRecipes(RecipeTypes.INFORMATION, List.<IJeiIngredientInfoRecipe>of(() -> typed));
	}
	public IRecipeManager getRecipeManager() { return this; }
	public IIngredientManager getIngredientManager() { return this; }
	public IJeiHelpers getJeiHelpers() { return this; }
	public IRecipesGui getRecipesGui() { return this; }
	public IFocusFactory getFocusFactory() { return this; }
	public Collection<ItemStack> getAllItemStacks() { return ingredients.values(); }
	public <V> IFocus<V> createFocus(RecipeIngredientRole role, IIngredientType<V> type, V value) {
		return new Focus<>(role, () -> value instanceof ItemStack s ? Optional.of(s) : Optional.empty());
	}
	public IRecipeCategoriesLookup createRecipeCategoryLookup() { return () -> categories.values().stream(); }
	public <T> IRecipeLookup<T> createRecipeLookup(RecipeType<T> type) { return lookup(type, List.of()); }
	private <T> IRecipeLookup<T> lookup(RecipeType<T> type, Collection<? extends IFocus<?>> foci) {
		return new IRecipeLookup<>() {
			public IRecipeLookup<T> limitFocus(Collection<? extends IFocus<?>> focuses) { return lookup(type, focuses); }
			public Stream<T> get() { return recipes(type).stream().filter(r -> foci.isEmpty() || foci.stream().anyMatch(f -> shows(getRecipeCategory(type), r, f))); }
		};
	}
	@SuppressWarnings("unchecked")
	public <T> IRecipeCategory<T> getRecipeCategory(RecipeType<T> type) {
		return (IRecipeCategory<T>) Objects.requireNonNull(categories.get(type), () -> "No JEI recipe category " + type.uid());
	}
	/**
	 * Opens a blank screen titled with the category and ignores the recipes and foci passed in,
	 * while JEI opens its recipes window showing them.
	 */
	public <T> void showRecipes(IRecipeCategory<T> category, List<T> list, List<IFocus<?>> focuses) { Minecraft.getInstance().setScreen(new Screen(category.getTitle()) {}); }
	/**
	 * Only the first type's category opens, with no recipes, while JEI shows every listed type
	 * along with its recipes.
	 */
	public void showTypes(List<RecipeType<?>> types) { showRecipes(getRecipeCategory(types.getFirst()), List.of(), List.of()); }
}
