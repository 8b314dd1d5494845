// Stand-in for NeoForge's ModConfigSpec: int values in sections, loaded from a small TOML subset.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ModConfigSpec {
    private static final Logger LOGGER = LoggerFactory.getLogger("ModConfigSpec");
    private final List<IntValue> values;
    private ModConfigSpec(List<IntValue> values) { this.values = values; }

    public static final class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();
        private String comment = "";
        public Builder push(String section) { path.add(section); return this; }
        public Builder pop() { path.removeLast(); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            IntValue value = new IntValue(String.join(".", path), key, comment, defaultValue, min, max);
            values.add(value);
            comment = "";
            return value;
        }
        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static final class IntValue {
        private final String section, key, comment;
        private final int defaultValue, min, max;
        private volatile Integer value;
        private IntValue(String section, String key, String comment, int defaultValue, int min, int max) { this.section = section; this.key = key; this.comment = comment; this.defaultValue = defaultValue; this.min = min; this.max = max; }
        public int get() { if (value == null) throw new IllegalStateException("config value " + section + "." + key + " read before its config was loaded"); return value; }
        public int getDefault() { return defaultValue; }
    }

    // A missing file or key is (re)written with comments and defaults; a value that is no integer or out of range falls back to the default with a warning.
    public void load(Path file) throws IOException {
        Map<String, String> read = Files.exists(file) ? parse(Files.readAllLines(file, StandardCharsets.UTF_8)) : Map.of();
        boolean complete = true;
        for (IntValue v : values) {
            String raw = read.get(v.section + "." + v.key);
            Integer parsed = null;
            try { parsed = raw == null ? null : Integer.valueOf(raw); } catch (NumberFormatException ignored) {}
            if (parsed == null || parsed < v.min || parsed > v.max) {
                if (raw != null) LOGGER.warn("Config {}: {}.{} = {} is not an integer in {} ~ {}, default {} used", file.getFileName(), v.section, v.key, raw, v.min, v.max, v.defaultValue);
                complete &= raw != null;
                parsed = v.defaultValue;
            }
            v.value = parsed;
        }
        if (!complete) write(file);
    }

    // [section] headers, key = value lines, # comments (also after a value).
    private static Map<String, String> parse(List<String> lines) {
        Map<String, String> out = new HashMap<>();
        String section = "";
        for (String line : lines) {
            int hash = line.indexOf('#');
            String text = (hash < 0 ? line : line.substring(0, hash)).strip();
            if (text.startsWith("[") && text.endsWith("]")) section = text.substring(1, text.length() - 1).strip();
            else if (text.indexOf('=') > 0) out.put(section + "." + text.substring(0, text.indexOf('=')).strip(), text.substring(text.indexOf('=') + 1).strip());
        }
        return out;
    }

    private void write(Path file) throws IOException {
        StringBuilder out = new StringBuilder();
        String section = null;
        for (IntValue v : values) {
            if (!v.section.equals(section)) out.append(section == null ? "" : "\n").append('[').append(section = v.section).append("]\n");
            if (!v.comment.isEmpty()) out.append("\t#").append(v.comment).append('\n');
            out.append("\t# Default: ").append(v.defaultValue).append("\n\t# Range: ").append(v.min).append(" ~ ").append(v.max).append('\n')
               .append('\t').append(v.key).append(" = ").append(v.value).append('\n');
        }
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString(), StandardCharsets.UTF_8);
    }
}
