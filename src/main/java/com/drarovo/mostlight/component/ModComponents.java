package com.drarovo.mostlight.component;

import com.drarovo.mostlight.block.LampFinish;
import com.drarovo.mostlight.block.LightTone;
import com.drarovo.mostlight.platform.Registrar;
import com.drarovo.mostlight.platform.Services;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;

/** The item components of a lamp's look (also the finish a designer wrench applies). */
public final class ModComponents {
    private static final Registrar<DataComponentType<?>> TYPES = Services.PLATFORM.registrar(Registries.DATA_COMPONENT_TYPE);

    // Both are saved with the stack and sent to clients.
    public static final Supplier<DataComponentType<LampFinish>> FINISH = TYPES.register("finish",
            () -> DataComponentType.<LampFinish>builder()
                    .persistent(LampFinish.CODEC).networkSynchronized(LampFinish.STREAM_CODEC).build());
    public static final Supplier<DataComponentType<LightTone>> LIGHT_TONE = TYPES.register("light_tone",
            () -> DataComponentType.<LightTone>builder()
                    .persistent(LightTone.CODEC).networkSynchronized(LightTone.STREAM_CODEC).build());

    private ModComponents() {}

    /** Loading the class runs the registrations above. */
    public static void register() {
    }
}
