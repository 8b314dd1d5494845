// Stand-in for JEI's runtime: runs the plugins' registrations and answers the runtime calls from what they registered.
package mezz.jei.standin;

import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.ingredients.subtypes.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.vanilla.IJeiIngredientInfoRecipe;
import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class JeiRuntimeHost implements IJeiRuntime, IRecipeManager, IIngredientManager, IRecipesGui, IJeiHelpers,
        IFocusFactory, ISubtypeRegistration, IExtraIngredientRegistration, IRecipeCategoryRegistration, IRecipeRegistration {
    private static final Logger LOGGER = LoggerFactory.getLogger("JEI");
    private static final IFocusGroup NO_FOCUS = new IFocusGroup() {};
    private static List<IModPlugin> plugins = List.of();
    private static JeiRuntimeHost current;

    private final Map<Item, ISubtypeInterpreter<ItemStack>> subtypes = new HashMap<>();
    private final List<ItemStack> extras = new ArrayList<>();
    private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    private List<ItemStack> ingredients = List.of();

    /** Called by the loader stand-ins when the client joins a world with JEI loaded. */
    public static void start(List<IModPlugin> list) {
        stop();
        JeiRuntimeHost rt = new JeiRuntimeHost();
        rt.categories.put(RecipeTypes.INFORMATION, new InfoCategory());
        each(list, "registerItemSubtypes", p -> p.registerItemSubtypes(rt));
        each(list, "registerExtraIngredients", p -> p.registerExtraIngredients(rt));
        each(list, "registerCategories", p -> p.registerCategories(rt));
        each(list, "registerRecipes", p -> p.registerRecipes(rt));
        // The plugins' extra stacks first, then one default stack per item; the first stack of each uid stays.
        Map<List<Object>, ItemStack> byUid = new LinkedHashMap<>();
        Stream.concat(rt.extras.stream(), BuiltInRegistries.ITEM.stream().map(item -> new ItemStack(item)))
                .filter(s -> !s.isEmpty()).forEach(s -> byUid.putIfAbsent(rt.uid(s), s));
        rt.ingredients = List.copyOf(byUid.values());
        plugins = List.copyOf(list);
        current = rt;
        LOGGER.info("JEI runtime started: {} plugins, {} categories, {} ingredients", list.size(), rt.categories.size(), rt.ingredients.size());
        each(list, "onRuntimeAvailable", p -> p.onRuntimeAvailable(rt));
    }

    /** Called by the loader stand-ins when the client leaves the world. */
    public static void stop() {
        if (current == null) return;
        current = null;
        each(plugins, "onRuntimeUnavailable", IModPlugin::onRuntimeUnavailable);
        plugins = List.of();
    }

    private static void each(List<IModPlugin> list, String step, Consumer<IModPlugin> call) {
        for (IModPlugin plugin : list) {
            try { call.accept(plugin); } catch (RuntimeException e) { LOGGER.error("JEI plugin {} failed in {}", plugin.getPluginUid(), step, e); }
        }
    }

    private List<Object> uid(ItemStack stack) {
        ISubtypeInterpreter<ItemStack> interpreter = subtypes.get(stack.getItem());
        return Arrays.asList(stack.getItem(), interpreter == null ? null : interpreter.getSubtypeData(stack, UidContext.Ingredient));
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> recipes(RecipeType<T> type) { return (List<T>) (List<?>) recipes.getOrDefault(type, List.of()); }

    private static <T> Layout layout(IRecipeCategory<T> category, T recipe) {
        Layout layout = new Layout();
        category.setRecipe(layout, recipe, NO_FOCUS);
        return layout;
    }

    // registrations
    @Override public void registerSubtypeInterpreter(Item item, ISubtypeInterpreter<ItemStack> interpreter) { subtypes.put(item, interpreter); }
    @Override public void addExtraItemStacks(Collection<ItemStack> stacks) { extras.addAll(stacks); }
    @Override public void addRecipeCategories(IRecipeCategory<?>... list) { for (IRecipeCategory<?> c : list) categories.put(c.getRecipeType(), c); }
    @Override public <T> void addRecipes(RecipeType<T> type, List<T> list) { recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(list); }
    @Override public void addItemStackInfo(List<ItemStack> stacks, Component... description) {
        List<ITypedIngredient<?>> typed = stacks.stream().<ITypedIngredient<?>>map(s -> new Typed<>(VanillaTypes.ITEM_STACK, s)).toList();
        recipes.computeIfAbsent(RecipeTypes.INFORMATION, t -> new ArrayList<>()).add(new Info(typed, List.of(description)));
    }

    // runtime
    @Override public IRecipeManager getRecipeManager() { return this; }
    @Override public IIngredientManager getIngredientManager() { return this; }
    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IRecipesGui getRecipesGui() { return this; }
    @Override public IFocusFactory getFocusFactory() { return this; }
    @Override public Collection<ItemStack> getAllItemStacks() { return ingredients; }
    @Override public <V> IFocus<V> createFocus(RecipeIngredientRole role, IIngredientType<V> type, V value) { return new Focus<>(role, new Typed<>(type, value)); }
    @Override public IRecipeCategoriesLookup createRecipeCategoryLookup() { return () -> categories.values().stream(); }
    @Override public <T> IRecipeLookup<T> createRecipeLookup(RecipeType<T> type) { return new Lookup<>(this, type, List.of()); }

    @SuppressWarnings("unchecked")
    @Override public <T> IRecipeCategory<T> getRecipeCategory(RecipeType<T> type) {
        IRecipeCategory<?> category = categories.get(type);
        if (category == null) throw new IllegalArgumentException("No JEI recipe category " + type.uid());
        return (IRecipeCategory<T>) category;
    }

    @Override public <T> void showRecipes(IRecipeCategory<T> category, List<T> list, List<IFocus<?>> focuses) {
        Minecraft.getInstance().setScreen(new RecipesScreen<>(category, list));
    }

    @Override public void showTypes(List<RecipeType<?>> types) { showAll(types.getFirst()); }

    private <T> void showAll(RecipeType<T> type) { showRecipes(getRecipeCategory(type), recipes(type), List.of()); }

    /** A lookup of one type's recipes, kept to those whose layout shows a focused ingredient in the focus's role. */
    private record Lookup<T>(JeiRuntimeHost host, RecipeType<T> type, List<IFocus<?>> foci) implements IRecipeLookup<T> {
        @Override public IRecipeLookup<T> limitFocus(Collection<? extends IFocus<?>> focuses) { return new Lookup<>(host, type, List.copyOf(focuses)); }
        @Override public Stream<T> get() {
            if (!host.categories.containsKey(type)) return Stream.empty();
            IRecipeCategory<T> category = host.getRecipeCategory(type);
            return host.recipes(type).stream().filter(r -> foci.isEmpty() || foci.stream().anyMatch(layout(category, r)::shows));
        }
    }

    /** Records the slots a category lays out for one recipe. */
    public static final class Layout implements IRecipeLayoutBuilder {
        public final List<Slot> slots = new ArrayList<>();
        @Override public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) { Slot slot = new Slot(role, new ArrayList<>()); slots.add(slot); return slot; }
        boolean shows(IFocus<?> focus) {
            Optional<ItemStack> value = focus.getTypedValue().getItemStack();
            return value.isPresent() && slots.stream().anyMatch(s -> s.role() == focus.getRole()
                    && s.stacks().stream().anyMatch(st -> ItemStack.isSameItemSameComponents(st, value.get())));
        }
    }

    public record Slot(RecipeIngredientRole role, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
        @Override public IRecipeSlotBuilder addItemStacks(List<ItemStack> list) { stacks.addAll(list); return this; }
    }

    private record Focus<V>(RecipeIngredientRole getRole, ITypedIngredient<V> getTypedValue) implements IFocus<V> {}

    private record Typed<T>(IIngredientType<T> type, T ingredient) implements ITypedIngredient<T> {
        @Override public Optional<ItemStack> getItemStack() {
            return type.getIngredientClass() == ItemStack.class ? Optional.of((ItemStack) ingredient) : Optional.empty();
        }
    }

    private record Info(List<ITypedIngredient<?>> getIngredients, List<Component> description) implements IJeiIngredientInfoRecipe {}

    /** JEI's own information category: the page's ingredients in one input slot. */
    private static final class InfoCategory implements IRecipeCategory<IJeiIngredientInfoRecipe> {
        @Override public RecipeType<IJeiIngredientInfoRecipe> getRecipeType() { return RecipeTypes.INFORMATION; }
        @Override public Component getTitle() { return Component.translatable("gui.jei.category.itemInformation"); }
        @Override public int getWidth() { return 170; }
        @Override public int getHeight() { return 125; }
        @Override public void setRecipe(IRecipeLayoutBuilder builder, IJeiIngredientInfoRecipe recipe, IFocusGroup focuses) {
            IRecipeSlotBuilder slot = builder.addSlot(RecipeIngredientRole.INPUT, 76, 2);
            recipe.getIngredients().forEach(i -> i.getItemStack().ifPresent(slot::addItemStack));
        }
    }

    /** The recipes view: each recipe laid out on a page of the category's size (nothing is drawn). */
    public static final class RecipesScreen<T> extends Screen {
        public final IRecipeCategory<T> category;
        public final List<Layout> pages;
        public final int pageWidth, pageHeight;
        RecipesScreen(IRecipeCategory<T> category, List<T> list) {
            super(category.getTitle());
            this.category = category;
            pages = list.stream().map(r -> layout(category, r)).toList();
            pageWidth = category.getWidth();
            pageHeight = category.getHeight();
        }
    }
}
