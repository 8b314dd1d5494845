/*
 * Turns each MostLightConfig setting into a ranged integer entry of one NeoForge spec, grouped
 * under its section name. It keeps a map from each setting to its spec value, so reads go through
 * the shared Setting object.
 */
package com.drarovo.mostlight.neoforge.platform;

import com.drarovo.mostlight.MostLightConfig;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Builds NeoForge's config spec from {@link MostLightConfig}. */
public final class NeoForgeConfig {
    public static final ModConfigSpec SPEC;
    private static final Map<MostLightConfig.Setting, ModConfigSpec.IntValue> VALUES = new HashMap<>();

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        String section = null;
        for (MostLightConfig.Setting setting : MostLightConfig.ALL) {
            // A section is opened only when the name changes, so settings of one section must sit
            // next to each other in ALL. For sections a, a, b this pushes a, defines two values,
            // pops, then pushes b.
            if (!setting.section().equals(section)) {
                if (section != null) {
                    builder.pop();
                }
                builder.push(setting.section());
                section = setting.section();
            }
            VALUES.put(setting, builder
                    .comment(setting.comment())
                    .defineInRange(setting.key(), setting.defaultValue(), setting.min(), setting.max()));
        }
        builder.pop();
        SPEC = builder.build();
    }

    private NeoForgeConfig() {}

    static int get(MostLightConfig.Setting setting) {
        // The setting must be one added to VALUES above; any other gives null here.
        ModConfigSpec.IntValue value = VALUES.get(setting);
        try {
            return value.get();
        } catch (IllegalStateException e) {
            // a read before the config is loaded
            return value.getDefault();
        }
    }
}
