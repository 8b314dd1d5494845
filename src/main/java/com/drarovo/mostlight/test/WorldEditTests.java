/*
 * Checks through reflection how WorldEdit's MultiStageReorder ranks this mod's blocks. Each
 * LampType's block must map to the stage its placement kind calls for, and the light switch must
 * map to LAST. When WorldEdit is not loaded, absent marks the test passed and the test returns
 * before touching any WorldEdit class.
 */
package com.drarovo.mostlight.test;

import com.drarovo.mostlight.block.LampType;
import com.drarovo.mostlight.platform.Services;
import com.drarovo.mostlight.registry.ModBlocks;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Objects;

import net.minecraft.gametest.framework.GameTestHelper;

/** WorldEdit must place lamps and switches after their supports (LAST), tall lamps after everything (FINAL). */
public class WorldEditTests {
    private static final String WORLDEDIT = "com.sk89q.worldedit.";

    // without WorldEdit the test passes at once
    private static boolean absent(GameTestHelper helper) {
        // This already calls succeed when WorldEdit is missing, so callers must return at once
        // when it gives true.
        if (Services.PLATFORM.isModLoaded("worldedit")) {
            return false;
        }
        helper.succeed();
        return true;
    }

    // WorldEdit is reached by reflection, as WorldEditCompat does
    @GameTest(template = "empty", batch = "worldedit")
    public static void lampsPlacedAfterTheirSupport(GameTestHelper helper) throws ReflectiveOperationException {
        if (absent(helper)) {
            return;
        }
        // priorityMap is read as a static field, hence get(null); setAccessible lets the read work
        // even if the field is not public.
        Field field = Class.forName(WORLDEDIT + "extent.reorder.MultiStageReorder").getDeclaredField("priorityMap");
        field.setAccessible(true);
        Map<?, ?> priorities = (Map<?, ?>) field.get(null);
        // BlockTypes.get looks up a block type by its id string, and that type is the key used in
        // the priority map.
        var get = Class.forName(WORLDEDIT + "world.block.BlockTypes").getMethod("get", String.class);
        for (LampType type : LampType.values()) {
            // TALL placements want FINAL, BLOCK placements must have no entry at all, and any
            // other placement wants LAST.
            String wanted = switch (type.placement()) {
                case TALL -> "FINAL";
                case BLOCK -> null;
                default -> "LAST";
            };
            Object stage = priorities.get(get.invoke(null, "mostlight:" + type.id()));
            // A missing entry compares as null, so a BLOCK type passes only when it is absent; a
            // present stage is compared by its enum constant name.
            helper.assertTrue(Objects.equals(stage == null ? null : ((Enum<?>) stage).name(), wanted),
                    type.id() + ": " + stage + ", wanted " + wanted);
        }
        // The light switch is checked separately from the lamp types and must be ranked LAST.
        Object stage = priorities.get(get.invoke(null, "mostlight:" + ModBlocks.SwitchKind.LIGHT_SWITCH.id));
        helper.assertTrue(stage != null && ((Enum<?>) stage).name().equals("LAST"), "light switch: " + stage + ", wanted LAST");
        helper.succeed();
    }
}
