package com.drarovo.mostlight;

import com.drarovo.mostlight.platform.Services;

import java.util.List;

/** The settings of `config/mostlight-common.toml`; each loader reads the file, values are asked for each time. */
public final class MostLightConfig {
    /** One integer setting: `[section] key = value`, with its comment, default and range. */
    public record Setting(String section, String key, String comment, int defaultValue, int min, int max) {
        /** The value now in force (the default until the loader has read the file). */
        public int get() {
            return Services.PLATFORM.config(this);
        }
    }

    public static final Setting LIGHT_LEVEL = new Setting("lamps", "lightLevel",
            "Light level a lit lamp gives", 15, 0, 15);
    public static final Setting SWITCH_RANGE = new Setting("switches", "range",
            "How far a light switch reaches, in blocks", 8, 1, 32);

    /** Every setting, kept grouped by section (the config writers open one header per run). */
    public static final List<Setting> ALL = List.of(LIGHT_LEVEL, SWITCH_RANGE);

    private MostLightConfig() {}
}
