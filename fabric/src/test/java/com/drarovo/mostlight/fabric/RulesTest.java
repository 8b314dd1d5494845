package com.drarovo.mostlight.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LightTone;
import com.drarovo.mostlight.client.LampColors;
import com.drarovo.mostlight.test.CreateExploitTests;
import com.drarovo.mostlight.test.GameTests;
import com.drarovo.mostlight.test.LampGameTests;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.DyeColor;

import org.junit.jupiter.api.Test;

/** The rules the features rest on: game-test ids and namespace selection, tints per index. */
class RulesTest {
    @Test
    void gameTestIdsEnvironmentsAndStructures() {
        GameTests.Entry core = GameTests.of("mostlight", LampGameTests.class).getFirst();
        assertEquals("mostlight", core.id().getNamespace());
        assertTrue(core.id().getPath().startsWith("lampgametests."), core.id().toString());
        assertEquals("mostlight:empty", core.structure().toString());
        GameTests.Entry create = GameTests.of("mostlight_create", CreateExploitTests.class).getFirst();
        assertTrue(create.id().getPath().startsWith("create/createexploittests."), create.id().toString());
        assertEquals("mostlight_create", create.structure().getNamespace());
        // the camelCase batch name becomes a snake_case environment
        assertEquals("mostlight:batch/create", create.environment().toString());
        assertEquals("batch/default_batch", core.environment().getPath());
    }

    @Test
    void fabricNamespaceSelection() {
        System.setProperty("fabric-api.gametest", "true");
        System.setProperty("mostlight.gametests", "mostlight_nothing");
        assertThrows(IllegalArgumentException.class, () -> new FabricGameTests().onInitialize());
        System.setProperty("mostlight.gametests", "mostlight_storage");
        new FabricGameTests().onInitialize();
        List<String> ids = BuiltInRegistries.TEST_FUNCTION.keySet().stream().map(Object::toString).toList();
        assertEquals(4, ids.size(), ids.toString());
        assertTrue(ids.stream().allMatch(id -> id.startsWith("mostlight:storage/storagemodtests.")), ids.toString());
    }

    @Test
    void tintPerIndex() {
        DyeColor red = DyeColor.RED;
        int dye = 0xFF000000 | red.getTextureDiffuseColor();
        for (int index : new int[]{0, 7}) {
            assertEquals(dye, LampColors.tint(red, LampFinish.BRASS, LightTone.WARM, index));
        }
        assertEquals(0xFF000000 | LampFinish.BRASS.color(), LampColors.tint(red, LampFinish.BRASS, LightTone.WARM, 3));
        assertEquals(0xFF000000 | LampFinish.BRASS.color(), LampColors.tint(red, LampFinish.BRASS, LightTone.WARM, 4));
        assertEquals(0xFF000000 | LightTone.WARM.tint(red, 1), LampColors.tint(red, LampFinish.BRASS, LightTone.WARM, 6));
        assertEquals(0xFF000000 | LightTone.WARM.tint(red, 2), LampColors.tint(red, LampFinish.BRASS, LightTone.WARM, 8));
        assertEquals(0xFFFFFFFF, LampColors.tint(red, LampFinish.BRASS, LightTone.WARM, 5));
        // AUTO follows the dye, the fixed tones don't
        assertTrue(LightTone.AUTO.tint(DyeColor.RED, 1) != LightTone.AUTO.tint(DyeColor.BLUE, 1));
        assertEquals(LightTone.WARM.tint(DyeColor.RED, 1), LightTone.WARM.tint(DyeColor.BLUE, 1));
        assertTrue(LightTone.AUTO.tint(red, 2) != LightTone.AUTO.tint(red, 1));
    }
}
