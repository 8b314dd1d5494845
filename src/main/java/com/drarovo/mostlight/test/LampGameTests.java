/*
 * Game tests that drive lamp features through the same calls a player's click would make, then
 * check blocks, block entities, dropped item entities and the player's inventory. Static helpers
 * build a lamp item carrying COLOR, a non-default finish and TONE, simulate a use on a block face,
 * break blocks with drops, and count matching items on the ground or in the inventory. looksRight
 * ties a counted item back to what item produced, so a test can tell whether colour, finish and
 * tone survived a round trip. The workbench helpers find a recipe index in WorkbenchCrafting, give
 * its materials and open the menu, which the crafting test then drives through a button id.
 */
package com.drarovo.mostlight.test;

import com.drarovo.mostlight.MostLightConfig;
import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.block.LightStripBlock;
import com.drarovo.mostlight.block.LightTone;
import com.drarovo.mostlight.block.TallLampBlock;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.component.ModComponents;
import com.drarovo.mostlight.crafting.LampWorkbenchMenu;
import com.drarovo.mostlight.crafting.SizedIngredient;
import com.drarovo.mostlight.crafting.WorkbenchCrafting;
import com.drarovo.mostlight.crafting.WorkbenchRecipe;
import com.drarovo.mostlight.item.ItemColor;
import com.drarovo.mostlight.registry.ModBlocks;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** The lamp features as a player uses them: placing, the wrench, the switch, drops and the workbench. */
public class LampGameTests {
    // the test floor is at y 0; lamps stand on it
    static final BlockPos FLOOR = new BlockPos(4, 0, 4);
    /**
     * AT is the block just above FLOOR, where a lamp lands when an item is used on the top face of
     * FLOOR.
     */
    static final BlockPos AT = FLOOR.above();
    static final DyeColor COLOR = DyeColor.CYAN;
    static final LightTone TONE = LightTone.COOL;

    /** A finish other than the default, for the types that have one. */
    static LampFinish finish(LampType type) {
        // next() gives the finish after the default; a type without a finish gets its default
        // back, so looksRight still matches it.
        return type.hasFinish() ? type.defaultFinish().next() : type.defaultFinish();
    }

    /** The lamp item with a colour, a finish and a tone. */
    static ItemStack item(LampType type) {
        // The colour comes from ModBlocks.stack, while finish and tone are set as data components
        // on top. Placement and drop tests can then check that all three survive into the block
        // and back into items.
        ItemStack stack = ModBlocks.stack(type, COLOR);
        stack.set(ModComponents.FINISH.get(), finish(type));
        stack.set(ModComponents.LIGHT_TONE.get(), TONE);
        return stack;
    }

    /**
     * A stack counts only if it is this type's item with COLOR, the finish that finish(type) gives
     * and TONE; any other value or a missing component rejects it.
     */
    static Predicate<ItemStack> looksRight(LampType type) {
        return stack -> stack.is(ModBlocks.item(type)) && ItemColor.of(stack) == COLOR
                && stack.get(ModComponents.FINISH.get()) == finish(type)
                && stack.get(ModComponents.LIGHT_TONE.get()) == TONE;
    }

    /** A player uses the stack on `face` of the block at pos, as a click would. */
    static void useOn(GameTestHelper helper, ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
        // The stack is also put in the main hand so the player's held item and the context's hand
        // agree.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Test positions are relative to the test structure; the hit result needs absolute world
        // coordinates.
        BlockPos abs = helper.absolutePos(pos);
        // The hit point is the block centre moved half a block toward face, so it lies on that
        // face; with UP on FLOOR the use lands on top of FLOOR and the lamp goes to AT.
        stack.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(abs).relative(face, 0.5), face, abs, false)));
    }

    /** Breaks the block at pos with drops, as a machine or an explosion does. */
    static void destroy(GameTestHelper helper, BlockPos pos) {
        // destroyBlock with true drops the block's items with no player as breaker.
        helper.getLevel().destroyBlock(helper.absolutePos(pos), true);
    }

    /** How many dropped items around the test match. */
    static int dropped(GameTestHelper helper, Predicate<ItemStack> match) {
        // Searches the test bounds grown by three blocks each way, since drops can scatter past
        // the structure. Stack sizes are summed, so one entity holding two items counts as 2.
        return helper.getLevel().getEntitiesOfClass(ItemEntity.class, helper.getBounds().inflate(3)).stream()
                .filter(e -> match.test(e.getItem())).mapToInt(e -> e.getItem().getCount()).sum();
    }

    /** How many items in the player's inventory match. */
    static int held(ServerPlayer player, Predicate<ItemStack> match) {
        Inventory inventory = player.getInventory();
        int n = 0;
        // Goes over every slot of the inventory container and sums the counts of the matching
        // stacks.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            n += match.test(inventory.getItem(i)) ? inventory.getItem(i).getCount() : 0;
        }
        return n;
    }

    static LampBlockEntity entity(GameTestHelper helper, BlockPos pos) {
        return helper.getBlockEntity(pos, LampBlockEntity.class);
    }

    /** The index of the first workbench recipe making the type. */
    static int recipeFor(GameTestHelper helper, LampType type) {
        // The returned index is the recipe's place in this list; give and the menu button id rely
        // on it pointing at the same recipe.
        List<WorkbenchRecipe> recipes = WorkbenchCrafting.recipes(helper.getLevel());
        for (int r = 0; r < recipes.size(); r++) {
            // Only the item of the created result is compared, not its colour or components, and
            // the first match wins.
            if (recipes.get(r).result().create().is(ModBlocks.item(type))) {
                return r;
            }
        }
        // Reaching here fails the test with an exception naming the type.
        throw new IllegalStateException("no workbench recipe for " + type.id());
    }

    /** Gives the player the materials of the recipe, the first one `missing` short. */
    static void give(GameTestHelper helper, ServerPlayer player, int recipe, int missing) {
        // missing shrinks only the first material's stack by that many items, so a first material
        // of 4 with missing 1 gives 3; the tests shown pass 0 for the full set.
        List<SizedIngredient> materials = WorkbenchCrafting.recipes(helper.getLevel()).get(recipe).materials();
        for (SizedIngredient material : materials) {
            // The first stack the ingredient lists is copied, so shrinking it leaves the recipe's
            // own stack untouched.
            ItemStack stack = material.stacks().getFirst().copy();
            stack.shrink(material == materials.getFirst() ? missing : 0);
            // placeItemBackInInventory merges the stack into the inventory and drops at the player
            // whatever does not fit.
            player.getInventory().placeItemBackInInventory(stack);
        }
    }

    /** Opens the workbench at pos for the player by using it. */
    static void open(GameTestHelper helper, ServerPlayer player, BlockPos pos) {
        // The assert fails the test at once if using the block did not leave a workbench menu
        // open.
        helper.useBlock(pos, player);
        helper.assertTrue(player.containerMenu instanceof LampWorkbenchMenu, "workbench not opened");
    }

    @GameTest(template = "empty")
    public static void placementKeepsLook(GameTestHelper helper) {
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        // The table lamp item is used on top of FLOOR, so the lamp should appear at AT.
        useOn(helper, player, item(LampType.TABLE_LAMP), FLOOR, Direction.UP);
        LampBlockEntity lamp = entity(helper, AT);
        helper.assertTrue(helper.getBlockState(AT).getBlock() == ModBlocks.lamp(LampType.TABLE_LAMP), "lamp not placed");
        helper.assertTrue(LampBlock.color(helper.getBlockState(AT)) == COLOR, "colour lost");
        // Colour is read from the block state but finish and tone from the block entity, so each
        // is checked where it is kept.
        helper.assertTrue(lamp.finish() == finish(LampType.TABLE_LAMP) && lamp.tone() == TONE,
                "look lost: " + lamp.finish() + ", " + lamp.tone());
        // A newly placed lamp is expected to be lit, unlike the lamps other tests set with LIT
        // false.
        helper.assertTrue(LampBlock.isLit(helper.getBlockState(AT)), "a placed lamp is lit");
        helper.succeed();
    }

    // use advances the finish, sneak-use the tone
    @GameTest(template = "empty")
    public static void wrenchStepsFinishAndTone(GameTestHelper helper) {
        helper.setBlock(AT, ModBlocks.state(LampType.TABLE_LAMP, COLOR));
        LampBlockEntity lamp = entity(helper, AT);
        // The starting finish and tone are whatever the new block entity holds; only the step made
        // by next() is checked.
        LampFinish finish = lamp.finish();
        LightTone tone = lamp.tone();
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        // A plain wrench use must advance the finish one step and leave the tone alone. The same
        // lamp object is read afterwards, so the wrench has to change the existing block entity in
        // place.
        useOn(helper, player, new ItemStack(ModBlocks.DESIGNER_WRENCH.get()), AT, Direction.NORTH);
        helper.assertTrue(lamp.finish() == finish.next() && lamp.tone() == tone,
                "use: " + lamp.finish() + ", " + lamp.tone());
        // With shift held, the second use must advance only the tone and leave the already
        // advanced finish as it is.
        player.setShiftKeyDown(true);
        useOn(helper, player, new ItemStack(ModBlocks.DESIGNER_WRENCH.get()), AT, Direction.NORTH);
        helper.assertTrue(lamp.finish() == finish.next() && lamp.tone() == tone.next(),
                "sneak-use: " + lamp.finish() + ", " + lamp.tone());
        helper.succeed();
    }

    // a lamp just inside the range follows the switch, one just outside does not
    @GameTest(template = "empty")
    public static void switchReachesItsRange(GameTestHelper helper) {
        // near is exactly range blocks east of the switch and far is one more. With range 8 and
        // the switch at x 2, the lamps stand at x 10 and 11.
        int range = MostLightConfig.SWITCH_RANGE.get();
        BlockPos wall = new BlockPos(1, 1, 4);
        BlockPos switchPos = wall.east();
        BlockPos near = switchPos.east(range);
        BlockPos far = switchPos.east(range + 1);
        helper.setBlock(wall, Blocks.STONE);
        for (BlockPos lamp : new BlockPos[]{near, far}) {
            helper.setBlock(lamp, ModBlocks.state(LampType.LAMP_BLOCK, COLOR).setValue(LampBlock.LIT, false));
        }
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        // The switch is placed by using its item on the east face of the stone wall, so it lands
        // on switchPos, attached to the wall.
        useOn(helper, player, ModBlocks.switchStack(ModBlocks.SwitchKind.LIGHT_SWITCH, COLOR), wall, Direction.EAST);
        // The hand is emptied so that the next use works the placed switch instead of using the
        // switch item again.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        helper.useBlock(switchPos, player);
        helper.assertTrue(LampBlock.isLit(helper.getBlockState(near)), "lamp in range not lit");
        // Both lamps start unlit, so the near one lit and the far one dark shows where the range
        // ends.
        helper.assertFalse(LampBlock.isLit(helper.getBlockState(far)), "lamp out of range lit");
        helper.succeed();
    }

    // placed from its item the tall lamp takes two blocks; broken, both go and one item keeps the look
    @GameTest(template = "empty")
    public static void tallLampDropsOneWithLook(GameTestHelper helper) {
        LampType type = LampType.FLOOR_LAMP;
        // Used on top of FLOOR, the floor lamp's lower half goes to AT and its upper half to the
        // block above.
        useOn(helper, helper.makeMockServerPlayerInLevel(), item(type), FLOOR, Direction.UP);
        helper.assertTrue(helper.getBlockState(AT.above()).getBlock() instanceof TallLampBlock
                && helper.getBlockState(AT.above()).getValue(TallLampBlock.HALF) == DoubleBlockHalf.UPPER, "no upper half");
        // Breaking the lower half must remove the upper half too.
        destroy(helper, AT);
        helper.assertTrue(helper.getBlockState(AT.above()).isAir(), "upper half left");
        // Both counts must be 1: one item with the full look, and one item of the type at all, so
        // a second plain drop from the other half fails the test.
        helper.assertTrue(dropped(helper, looksRight(type)) == 1 && dropped(helper, s -> s.is(ModBlocks.item(type))) == 1,
                dropped(helper, s -> s.is(ModBlocks.item(type))) + " lamps dropped, wanted one with its look");
        helper.succeed();
    }

    // each use adds one side; broken, the strip gives one item per side
    @GameTest(template = "empty")
    public static void stripDropsOnePerSide(GameTestHelper helper) {
        LampType type = LampType.LIGHT_STRIP;
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        // The stone east of AT gives a second face for the strip to attach to.
        helper.setBlock(AT.east(), Blocks.STONE);
        useOn(helper, player, item(type), FLOOR, Direction.UP);
        // Using the item on the stone's west face targets the AT block from its east side, adding
        // a second side to the strip already there instead of placing a new block.
        useOn(helper, player, item(type), AT.east(), Direction.WEST);
        helper.assertTrue(LightStripBlock.sideCount(helper.getBlockState(AT)) == 2,
                "sides after two uses: " + helper.getBlockState(AT));
        destroy(helper, AT);
        // Two items are expected, each with the full look, so no side may lose its colour, finish
        // or tone.
        helper.assertTrue(dropped(helper, looksRight(type)) == 2, dropped(helper, looksRight(type)) + " strips dropped, wanted 2");
        helper.succeed();
    }

    // a red lamp from its materials and a red dye; both are used up
    @GameTest(template = "empty")
    public static void workbenchCraftsColouredLamp(GameTestHelper helper) {
        LampType type = LampType.TABLE_LAMP;
        helper.setBlock(AT, ModBlocks.WORKBENCH.get());
        ServerPlayer player = helper.makeMockServerPlayerInLevel();
        int recipe = recipeFor(helper, type);
        // 0 missing gives the full set of materials.
        give(helper, player, recipe, 0);
        player.getInventory().placeItemBackInInventory(new ItemStack(DyeItem.byColor(DyeColor.RED)));
        open(helper, player, AT);
        // The button id packs the recipe index and the dye, with 16 ids per recipe for the 16 dye
        // colours; red has ordinal 14, so recipe 3 sends 62.
        helper.assertTrue(player.containerMenu.clickMenuButton(player, recipe * 16 + DyeColor.RED.ordinal()), "craft refused");
        helper.assertTrue(held(player, s -> s.is(ModBlocks.item(type)) && ItemColor.of(s) == DyeColor.RED) == 1, "no red lamp");
        // Any dye item left over fails the test, not only a red one.
        helper.assertTrue(held(player, s -> s.getItem() instanceof DyeItem) == 0, "dye not taken");
        // Each material's ingredient serves as the predicate, so no matching item may remain; this
        // holds because give supplied exactly the listed amounts.
        for (SizedIngredient material : WorkbenchCrafting.recipes(helper.getLevel()).get(recipe).materials()) {
            helper.assertTrue(held(player, material.ingredient()) == 0, "material not taken: " + material);
        }
        helper.succeed();
    }
}
