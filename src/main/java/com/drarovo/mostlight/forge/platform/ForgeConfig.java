package com.drarovo.mostlight.forge.platform;

import com.drarovo.mostlight.MostLightConfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * {@link MostLightConfig} traduzido para o TOML do Forge: cada ajuste vira um
 * valor inteiro com a mesma secao, chave, comentario e limites.
 */
public final class ForgeConfig {
    public static final ForgeConfigSpec SPEC;

    private static final Map<MostLightConfig.Setting, ForgeConfigSpec.IntValue> VALUES = new HashMap<>();

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        String section = null;
        // A section opens and closes only when consecutive settings differ in section. For
        // example, sections a, a, b give push a, two values, pop, push b, one value.
        for (MostLightConfig.Setting setting : MostLightConfig.ALL) {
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
        // Closes the last section; this assumes ALL holds at least one setting, since otherwise
        // nothing was pushed.
        builder.pop();
        SPEC = builder.build();
    }

    private ForgeConfig() {
    }

    static int get(MostLightConfig.Setting setting) {
        ForgeConfigSpec.IntValue value = VALUES.get(setting);
        try {
            return value.get();
        } catch (IllegalStateException e) {
            // antes de o TOML ser carregado `get()` lança; usa o padrao
            return value.getDefault();
        }
    }
}
