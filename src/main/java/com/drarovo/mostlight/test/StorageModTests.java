package com.drarovo.mostlight.test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;
import com.drarovo.mostlight.block.LampBlock;
import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.block.LightStripBlock;
import com.drarovo.mostlight.block.LightTone;
import com.drarovo.mostlight.block.Placement;
import com.drarovo.mostlight.block.TallLampBlock;
import com.drarovo.mostlight.block.entity.LampBlockEntity;
import com.drarovo.mostlight.component.ModComponents;
import com.drarovo.mostlight.item.ItemColor;
import com.drarovo.mostlight.platform.Services;
import com.drarovo.mostlight.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.commands.arguments.blocks.BlockInput;
import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Les lampes face aux machines des mods de stockage : celles qui cassent
 * doivent stocker chaque lampe avec son aspect, celles qui posent doivent la
 * poser avec son aspect.
 */
public class StorageModTests {

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final BlockPos TARGET = new BlockPos(4, 2, 4);

    // la machine se pose à l'est de la lampe, l'alimentation en dessous, le
    // stockage plus loin encore
    private static final BlockPos MACHINE = TARGET.east();
    private static final BlockPos POWER = MACHINE.below();
    private static final BlockPos NEXT = MACHINE.east();
    private static final BlockPos FAR = NEXT.east();

    private static final DyeColor COLOR = DyeColor.CYAN;
    private static final LightTone TONE = LightTone.COOL;

    // les côtés garnis d'une barre : cassée, elle lâche une lampe par côté
    private static final Direction[] STRIP_SIDES = {Direction.DOWN, Direction.UP,
            Direction.NORTH, Direction.SOUTH, Direction.WEST};

    // ticks laissés à la machine pour casser la lampe
    private static final int BREAK_WAIT = 200;
    // ticks laissés à la machine pour poser la lampe
    private static final int PLACE_WAIT = 100;
    // une marge pour que les objets arrivent au coffre ou au sol
    private static final int SETTLE = 5;

    // sans le mod, le test réussit sans rien faire
    private static boolean absent(GameTestHelper helper, String mod) {
        if (Services.PLATFORM.isModLoaded(mod)) {
            return false;
        }
        // The test passes at once when the mod is missing, so the batch still runs without it.
        helper.succeed();
        return true;
    }

    // pose un bloc décrit comme dans une commande, avec un nbt fusionné en plus
    private static void place(GameTestHelper helper, BlockPos pos, String spec) {
        place(helper, pos, spec, null);
    }

    private static void place(GameTestHelper helper, BlockPos pos, String spec, @Nullable CompoundTag extra) {
        try {
            BlockStateParser.BlockResult block = BlockStateParser.parseForBlock(
                    helper.getLevel().holderLookup(Registries.BLOCK), spec, true);
            CompoundTag nbt = block.nbt();
            if (extra != null) {
                // CompoundTag.merge writes into nbt and returns it, so keys from extra override
                // those parsed from the spec.
                nbt = nbt == null ? extra : nbt.merge(extra);
            }
            // Flag 3 notifies neighbours and sends the change to clients. BlockInput also loads
            // nbt into the new block entity.
            new BlockInput(block.blockState(), block.properties().keySet(), nbt)
                    .place(helper.getLevel(), helper.absolutePos(pos), 3);
        } catch (CommandSyntaxException e) {
            // The failing spec becomes the message, so a mistyped block string shows up in the
            // test error.
            throw new IllegalStateException(spec, e);
        }
    }

    // un fini autre que celui par défaut, quand le modèle en a plusieurs
    private static LampFinish finish(LampType type) {
        // For models with several finishes, the one after the default is used. A lamp whose finish
        // was reset to the default then fails looksRight.
        return type.hasFinish() ? type.defaultFinish().next() : type.defaultFinish();
    }

    private static boolean strip(LampType type) {
        return ModBlocks.lamp(type) instanceof LightStripBlock;
    }

    // l'objet de la lampe avec sa couleur, son fini et sa teinte
    private static ItemStack item(LampType type) {
        ItemStack stack = ModBlocks.stack(type, COLOR);
        stack.set(ModComponents.FINISH.get(), finish(type));
        stack.set(ModComponents.LIGHT_TONE.get(), TONE);
        return stack;
    }

    // l'objet a bien la couleur, le fini et la teinte attendus
    private static Predicate<ItemStack> looksRight(LampType type) {
        return stack -> stack.is(ModBlocks.item(type))
                && ItemColor.of(stack) == COLOR
                && stack.get(ModComponents.FINISH.get()) == finish(type)
                && stack.get(ModComponents.LIGHT_TONE.get()) == TONE;
    }

    // tout objet de ce modèle, quel que soit son aspect
    private static Predicate<ItemStack> any(LampType type) {
        return stack -> stack.is(ModBlocks.item(type));
    }

    private static Container chest(GameTestHelper helper, BlockPos pos) {
        // The cast assumes a block entity that is a Container, which the chests placed at FAR or
        // NEXT provide.
        return (Container) helper.getBlockEntity(pos, BlockEntity.class);
    }

    // le nombre d'objets du coffre qui correspondent
    private static int inChest(GameTestHelper helper, BlockPos pos, Predicate<ItemStack> match) {
        Container chest = chest(helper, pos);
        int n = 0;
        for (int i = 0; i < chest.getContainerSize(); i++) {
            ItemStack stack = chest.getItem(i);
            if (match.test(stack)) {
                n += stack.getCount();
            }
        }
        return n;
    }

    private static List<ItemEntity> drops(GameTestHelper helper) {
        // Bounds are widened by 3 blocks so items thrown just outside the test area are still
        // counted.
        return helper.getLevel().getEntitiesOfClass(ItemEntity.class, helper.getBounds().inflate(3));
    }

    // le compte à terre d'un objet
    private static int dropped(GameTestHelper helper, Predicate<ItemStack> match) {
        return drops(helper).stream()
                .filter(e -> match.test(e.getItem()))
                .mapToInt(e -> e.getItem().getCount())
                .sum();
    }

    private static boolean lampAt(GameTestHelper helper, BlockPos pos) {
        return helper.getBlockState(pos).getBlock() instanceof LampBlock;
    }

    private static boolean columnEmpty(GameTestHelper helper) {
        // Relative y 0 to 4 covers every spot a lamp can use, since TARGET is at y 2:
        // TARGET.below() in the upper case, or TARGET.above() for tall models.
        for (int y = 0; y < 5; y++) {
            if (lampAt(helper, TARGET.atY(y))) {
                return false;
            }
        }
        return true;
    }

    // vide la colonne et ses voisins, et retire les objets au sol pour que le
    // cas suivant parte de zéro
    private static void clear(GameTestHelper helper) {
        // This also removes the stone placed below and above TARGET. Items are discarded only
        // after the blocks go, so anything dropped while clearing is removed too.
        for (int y = 4; y >= 0; y--) {
            helper.setBlock(TARGET.atY(y), Blocks.AIR);
        }
        for (Direction side : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST}) {
            helper.setBlock(TARGET.relative(side), Blocks.AIR);
        }
        drops(helper).forEach(Entity::discard);
    }

    // de la pierre autour de la lampe : trois voisins, le dessous, et le dessus
    // sauf pour les modèles hauts
    private static void supports(GameTestHelper helper, LampType type, BlockPos at) {
        for (Direction side : new Direction[]{Direction.NORTH, Direction.SOUTH, Direction.WEST}) {
            // The east side stays open because the machine sits there.
            helper.setBlock(TARGET.relative(side), Blocks.STONE);
        }
        helper.setBlock(at.below(), Blocks.STONE);
        // Tall models need TARGET.above() free for their upper half.
        if (type.placement() != Placement.TALL) {
            helper.setBlock(TARGET.above(), Blocks.STONE);
        }
    }

    // pose la lampe directement, avec ses deux moitiés pour les modèles hauts et
    // tous ses côtés pour les barres, puis lui donne son aspect
    private static void setLamp(GameTestHelper helper, LampType type, boolean upper) {
        // In the upper case, the lower half goes one block down so the half the machine faces at
        // TARGET is the upper one.
        BlockPos at = upper ? TARGET.below() : TARGET;
        supports(helper, type, at);
        BlockState state = ModBlocks.state(type, COLOR);
        if (strip(type)) {
            // EAST is left out because the machine occupies that side.
            for (Direction side : STRIP_SIDES) {
                state = state.setValue(LightStripBlock.SIDES.get(side), true);
            }
        }
        helper.setBlock(at, state);
        if (type.placement() == Placement.TALL) {
            helper.setBlock(at.above(), state.setValue(TallLampBlock.HALF, DoubleBlockHalf.UPPER));
        }
        // The look is applied at the lower half's position, after both halves are placed.
        BlockPos abs = helper.absolutePos(at);
        ((LampBlock) state.getBlock()).setLook(helper.getLevel(), abs,
                helper.getLevel().getBlockState(abs), finish(type), TONE);
    }

    private record Case(LampType type, boolean upper) {
        String name() {
            return type.id() + (upper ? " (haut)" : "");
        }
    }

    // chaque modèle, et pour les modèles hauts un second cas où la machine vise
    // la moitié haute
    private static List<Case> breakCases() {
        List<Case> cases = new ArrayList<>();
        for (LampType type : LampType.values()) {
            cases.add(new Case(type, false));
            if (type.placement() == Placement.TALL) {
                cases.add(new Case(type, true));
            }
        }
        return cases;
    }

    // chaque cas sur plusieurs ticks : pose, attente de la casse, puis comptage
    private static void runBreaks(GameTestHelper helper, String machine, BlockPos chestPos) {
        List<Case> cases = breakCases();
        List<String> wrong = new ArrayList<>();
        List<String> onGround = new ArrayList<>();
        int[] storedTotal = {0};
        // Lambdas can only capture effectively final locals, so the state lives in an array: index
        // 0 is the case, index 1 the phase (-1 setup, 0 waiting for the break, 1 letting items
        // settle), index 2 the ticks spent in that phase.
        int[] step = {0, -1, 0}; // cas en cours, phase, ticks

        helper.onEachTick(() -> {
            // onEachTick keeps firing after the last case, so every later tick returns here and
            // succeed is never reached twice.
            if (step[0] >= cases.size()) {
                return;
            }
            Case c = cases.get(step[0]);
            // The tick counter is bumped before the phase is read, and setup and each phase change
            // reset it to 0.
            step[2]++;

            if (step[1] == -1) {
                clear(helper);
                // The chest is emptied each case so counts belong to that case alone.
                chest(helper, chestPos).clearContent();
                setLamp(helper, c.type(), c.upper());
                step[1] = 0;
                step[2] = 0;
            } else if (step[1] == 0) {
                if (columnEmpty(helper)) {
                    step[1] = 1;
                    step[2] = 0;
                } else if (step[2] > BREAK_WAIT) {
                    wrong.add(c.name() + " : pas cassée");
                    next(step);
                }
            } else if (step[2] >= SETTLE) {
                // A strip built with the five STRIP_SIDES drops one lamp per side, so 5 are
                // expected. Any other model drops 1, even a tall one broken by either half.
                int expected = strip(c.type()) ? STRIP_SIDES.length : 1;
                int stored = inChest(helper, chestPos, any(c.type()));
                int ground = dropped(helper, any(c.type()));
                int right = inChest(helper, chestPos, looksRight(c.type()))
                        + dropped(helper, looksRight(c.type()));
                // Both counts must match: a lamp that is stored but has fallen back to another
                // look still fails through the second check.
                if (stored + ground != expected || right != expected) {
                    wrong.add(c.name() + " : " + stored + " stockée(s), " + ground
                            + " au sol, " + right + " avec leur aspect (attendu " + expected + ")");
                }
                storedTotal[0] += stored;
                if (ground > 0) {
                    onGround.add(c.name());
                }
                next(step);
            }

            if (step[0] >= cases.size()) {
                clear(helper);
                LOGGER.info("[MostLight] {} : {} cas, {} objet(s) stocké(s), au sol plutôt que stockés : {}",
                        machine, cases.size(), storedTotal[0], onGround);
                // assertTrue throws on failure, so succeed is only reached when no case went
                // wrong.
                helper.assertTrue(wrong.isEmpty(), wrong.size() + " cas : " + String.join(" | ", wrong));
                helper.succeed();
            }
        });
    }

    private static void next(int[] step) {
        // Phase -1 makes the next tick run the setup for the next case.
        step[0]++;
        step[1] = -1;
        step[2] = 0;
    }

    // les modèles restés dans le coffre sans rien au sol sont notés à part,
    // comme non posables
    private static void runPlacements(GameTestHelper helper, String machine, BlockPos chestPos,
                                      Consumer<LampType> arm) {
        LampType[] types = LampType.values();
        List<String> wrong = new ArrayList<>();
        List<String> notPlaced = new ArrayList<>();
        int[] step = {0, -1, 0}; // cas en cours, phase, ticks

        helper.onEachTick(() -> {
            if (step[0] >= types.length) {
                return;
            }
            LampType type = types[step[0]];
            step[2]++;

            if (step[1] == -1) {
                clear(helper);
                chest(helper, chestPos).clearContent();
                // The chest gets exactly one item after the machine is armed, so the left == 1
                // check in the wait phase matches an untouched item.
                supports(helper, type, TARGET);
                // prépare la machine pour ce modèle
                arm.accept(type);
                chest(helper, chestPos).setItem(0, item(type));
                step[1] = 0;
                step[2] = 0;
            } else if (step[1] == 0) {
                if (lampAt(helper, TARGET)) {
                    step[1] = 1;
                    step[2] = 0;
                } else if (step[2] > PLACE_WAIT) {
                    // Only for the first model, the machine's block entity data is logged so a
                    // machine that never places anything can be diagnosed.
                    if (step[0] == 0 && helper.getLevel().getBlockEntity(helper.absolutePos(MACHINE)) != null) {
                        LOGGER.info("[MostLight] {} : first lamp not placed, machine data {}", machine,
                                helper.getLevel().getBlockEntity(helper.absolutePos(MACHINE))
                                        .saveWithFullMetadata(helper.getLevel().registryAccess()));
                    }
                    int left = inChest(helper, chestPos, looksRight(type));
                    // Exactly the one prepared item still in the chest and nothing on the ground
                    // means the machine never took it. That is logged as not placeable rather than
                    // as a failure.
                    if (left == 1 && dropped(helper, any(type)) == 0) {
                        notPlaced.add(type.id());
                    } else {
                        wrong.add(type.id() + " : non posée, " + left + " restée(s) dans le coffre");
                    }
                    next(step);
                }
            } else if (step[2] >= SETTLE) {
                // la bonne couleur ne suffit pas : le fini et la teinte
                // viennent de l'objet
                BlockState state = helper.getBlockState(TARGET);
                boolean look = state.getValue(LampBlock.COLOR) == COLOR
                        && helper.getLevel().getBlockEntity(helper.absolutePos(TARGET)) instanceof LampBlockEntity lamp
                        && lamp.finish() == finish(type) && lamp.tone() == TONE;
                // A tall model only counts if its upper half also stands at TARGET.above().
                boolean whole = type.placement() != Placement.TALL || lampAt(helper, TARGET.above());
                int left = inChest(helper, chestPos, any(type));
                int ground = dropped(helper, any(type));
                // After a placement, neither the chest nor the ground may hold any item of the
                // model, whatever its look.
                if (!look || !whole || left != 0 || ground != 0) {
                    wrong.add(type.id() + " : " + (look ? "" : "aspect perdu, ")
                            + (whole ? "" : "moitié manquante, ") + left + " dans le coffre, " + ground + " au sol");
                }
                next(step);
            }

            if (step[0] >= types.length) {
                clear(helper);
                LOGGER.info("[MostLight] {} : {} modèle(s) sur {} posés, non posés (support impossible) : {}",
                        machine, types.length - notPlaced.size(), types.length, notPlaced);
                helper.assertTrue(wrong.isEmpty(), wrong.size() + " cas : " + String.join(" | ", wrong));
                // si aucune lampe n'est posée, la machine ne fonctionne pas
                helper.assertTrue(notPlaced.size() < types.length,
                        machine + " n'a posé aucune lampe");
                helper.succeed();
            }
        });
    }

    // un contrôleur créatif sous la machine, un stockage externe vers le coffre
    private static void refinedStorage(GameTestHelper helper) {
        helper.setBlock(FAR, Blocks.CHEST);
        // The external storage faces east, towards the chest at FAR. The controller sits under the
        // machine to power it.
        place(helper, NEXT, "refinedstorage:external_storage[direction=east]");
        place(helper, POWER, "refinedstorage:creative_controller");
    }

    @GameTest(template = "empty", timeoutTicks = 12000, batch = "storage")
    public static void refinedStorageDestructor(GameTestHelper helper) {
        if (absent(helper, "refinedstorage")) {
            return;
        }
        refinedStorage(helper);
        place(helper, MACHINE, "refinedstorage:destructor[direction=west]");
        runBreaks(helper, "Refined Storage destructor", FAR);
    }

    // le constructeur de Refined Storage ne pose que ce que son filtre désigne
    @GameTest(template = "empty", timeoutTicks = 12000, batch = "storage")
    public static void refinedStorageConstructor(GameTestHelper helper) {
        if (absent(helper, "refinedstorage")) {
            return;
        }
        refinedStorage(helper);
        runPlacements(helper, "Refined Storage constructor", FAR, type -> {
            ItemStack stack = item(type);
            // la ligne du filtre, en pur nbt : une ressource refinedstorage:item
            // (l'id de référentiel et les composants de l'aspect) à un
            CompoundTag resource = new CompoundTag();
            resource.putString("type", "refinedstorage:item");
            // The filter must hold the full component patch, not only the item id, so the
            // constructor picks the item with this colour, finish and tone.
            resource.putString("item", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            // Encoding goes through the level's registry access because components may refer to
            // registry entries.
            resource.put("components", DataComponentPatch.CODEC
                    .encodeStart(helper.getLevel().registryAccess()
                            .createSerializationContext(NbtOps.INSTANCE), stack.getComponentsPatch())
                    .getOrThrow());
            CompoundTag amount = new CompoundTag();
            amount.put("resource", resource);
            amount.putLong("amount", 1L);

            CompoundTag slot = new CompoundTag();
            slot.put("resource", amount);
            ListTag filter = new ListTag();
            filter.add(slot);
            CompoundTag config = new CompoundTag();
            config.put("rf", filter);

            // la machine est reposée avec son filtre
            helper.setBlock(MACHINE, Blocks.AIR);
            place(helper, MACHINE, "refinedstorage:constructor[direction=west]", config);
        });
    }

    // une cellule d'énergie créative, et sur un câble le plan vers la lampe et
    // le bus vers le coffre
    private static void appliedEnergistics(GameTestHelper helper, String plane, String bus) {
        helper.setBlock(NEXT, Blocks.CHEST);
        place(helper, POWER, "ae2:creative_energy_cell");
        // One cable block holds both parts: the west part faces the lamp at TARGET, and the east
        // bus faces the chest at NEXT.
        place(helper, MACHINE, "ae2:cable_bus{cable:{id:\"ae2:fluix_glass_cable\"},"
                + "west:{id:\"ae2:" + plane + "\"},east:{id:\"ae2:" + bus + "\",enabledKeyTypes:[\"ae2:i\"]}}");
    }

    // un plan d'annihilation, un bus de stockage vers le coffre
    @GameTest(template = "empty", timeoutTicks = 12000, batch = "storage")
    public static void appliedEnergisticsAnnihilationPlane(GameTestHelper helper) {
        if (absent(helper, "ae2")) {
            return;
        }
        appliedEnergistics(helper, "annihilation_plane", "storage_bus");
        runBreaks(helper, "AE2 annihilation plane", NEXT);
    }

    // un plan de formation, un bus d'import depuis le coffre
    @GameTest(template = "empty", timeoutTicks = 12000, batch = "storage")
    public static void appliedEnergisticsFormationPlane(GameTestHelper helper) {
        if (absent(helper, "ae2")) {
            return;
        }
        appliedEnergistics(helper, "formation_plane", "import_bus");
        // The formation plane places whatever the import bus brings in, so nothing is set per
        // model.
        runPlacements(helper, "AE2 formation plane", NEXT, type -> { });
    }
}
