/*
 * Registers every block and item through the loader's registrars and keeps suppliers for lamps and
 * switches, keyed by type. The static block registers each lamp block and then its item, then each
 * switch block and its item. The wrench, the workbench and its item follow as field initialisers,
 * since Java runs static blocks and initialisers in textual order. Helpers give the keys,
 * properties and coloured stacks the rest of the mod uses. A lamp or switch item keeps its colour
 * in its block-state component.
 */
package com.drarovo.mostlight.registry;

import com.drarovo.mostlight.MostLight;
import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.block.Placement;
import com.drarovo.mostlight.crafting.LampWorkbenchBlock;
import com.drarovo.mostlight.item.DesignerWrenchItem;
import com.drarovo.mostlight.link.LightSwitchBlock;
import com.drarovo.mostlight.platform.Registrar;
import com.drarovo.mostlight.platform.Services;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlockItemStateProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** The mod's blocks and items: a lamp and its item per type, the switches, the wrench and the workbench. */
public final class ModBlocks {
    /**
     * These must come before every registration below, which runs during the same static
     * initialisation.
     */
    private static final Registrar<Block> BLOCKS = Services.PLATFORM.registrar(Registries.BLOCK);
    private static final Registrar<Item> ITEMS = Services.PLATFORM.registrar(Registries.ITEM);

    /**
     * EnumMap iterates in enum declaration order, which all() relies on.
     */
    private static final Map<LampType, Supplier<LampBlock>> LAMPS = new EnumMap<>(LampType.class);
    private static final Map<LampType, Supplier<Item>> LAMP_ITEMS = new EnumMap<>(LampType.class);
    private static final Map<SwitchKind, Supplier<LightSwitchBlock>> SWITCHES = new EnumMap<>(SwitchKind.class);
    private static final Map<SwitchKind, Supplier<Item>> SWITCH_ITEMS = new EnumMap<>(SwitchKind.class);

    /** The kinds of light switch; `id` is the registry path of the block and its item. */
    public enum SwitchKind {
        LIGHT_SWITCH("light_switch");

        public final String id;

        SwitchKind(String id) {
            this.id = id;
        }
    }

    static {
        // Blocks before their items, so on Fabric (which registers at once) the item finds its block.
        for (LampType type : LampType.values()) {
            // The lambda runs when the loader registers; only lamps placed as a full block get
            // occluding properties.
            Supplier<LampBlock> block = BLOCKS.register(type.id(), () -> type.create(blockProperties(type.id(), type.placement() == Placement.BLOCK)));
            LAMPS.put(type, block);
            LAMP_ITEMS.put(type, blockItem(type.id(), block));
        }
        for (SwitchKind kind : SwitchKind.values()) {
            // Switches always use the non-full properties.
            Supplier<LightSwitchBlock> block = BLOCKS.register(kind.id,
                    () -> new LightSwitchBlock(kind, blockProperties(kind.id, false)));
            SWITCHES.put(kind, block);
            SWITCH_ITEMS.put(kind, blockItem(kind.id, block));
        }
    }

    public static final Supplier<Item> DESIGNER_WRENCH = ITEMS.register("designer_wrench",
            () -> new DesignerWrenchItem(new Item.Properties().setId(itemKey("designer_wrench")).stacksTo(1)));
    public static final Supplier<Block> WORKBENCH = BLOCKS.register("lamp_workbench",
            () -> new LampWorkbenchBlock(BlockBehaviour.Properties.of().setId(blockKey("lamp_workbench")).strength(2.5F)));
    public static final Supplier<Item> WORKBENCH_ITEM = blockItem("lamp_workbench", WORKBENCH);

    private ModBlocks() {}

    /** Loading the class runs the registrations above. */
    public static void register() {
    }

    public static ResourceKey<Block> blockKey(String name) {
        // The id must match the registry name, since the properties and item properties take this
        // key through setId.
        return ResourceKey.create(Registries.BLOCK, MostLight.id(name));
    }

    public static ResourceKey<Item> itemKey(String name) {
        return ResourceKey.create(Registries.ITEM, MostLight.id(name));
    }

    // Lamps and switches break quickly, by hand; only full blocks hide (and hold up) their neighbours.
    private static BlockBehaviour.Properties blockProperties(String name, boolean full) {
        // Strength 0.3 for both hardness and blast resistance.
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of().setId(blockKey(name)).strength(0.3F);
        return full ? properties : properties.noOcclusion();
    }

    private static Supplier<Item> blockItem(String name, Supplier<? extends Block> block) {
        // Block items take the block's name (block.mostlight.<name>).
        return ITEMS.register(name, () -> new BlockItem(block.get(),
                new Item.Properties().setId(itemKey(name)).useBlockDescriptionPrefix()));
    }

    /** One supplier per lamp type, in LampType order. */
    public static List<Supplier<LampBlock>> all() {
        // A copy, so callers cannot change the map.
        return new ArrayList<>(LAMPS.values());
    }

    public static LampBlock lamp(LampType type) {
        // The static block fills LAMPS for every LampType, so the lookup finds a supplier for any
        // type.
        return LAMPS.get(type).get();
    }

    public static Item item(LampType type) {
        return LAMP_ITEMS.get(type).get();
    }

    public static BlockState state(LampType type, DyeColor color) {
        // Only the colour is set; the other properties keep the block's defaults.
        return lamp(type).defaultBlockState().setValue(LampBlock.COLOR, color);
    }

    /** A lamp item of the colour (in the block-state component, white included). */
    public static ItemStack stack(LampType type, DyeColor color) {
        return coloured(new ItemStack(item(type)), color);
    }

    public static LightSwitchBlock switchBlock(SwitchKind kind) {
        return SWITCHES.get(kind).get();
    }

    public static ItemStack switchStack(SwitchKind kind, DyeColor color) {
        return coloured(new ItemStack(SWITCH_ITEMS.get(kind).get()), color);
    }

    private static ItemStack coloured(ItemStack stack, DyeColor color) {
        // Placing the item applies this to the block state, as vanilla does.
        stack.set(DataComponents.BLOCK_STATE, BlockItemStateProperties.EMPTY.with(LampBlock.COLOR, color));
        return stack;
    }
}
