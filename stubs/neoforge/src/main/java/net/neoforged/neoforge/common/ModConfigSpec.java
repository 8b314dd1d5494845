// Stand-in for NeoForge's ModConfigSpec: int values in sections, loaded from a small TOML subset.
package net.neoforged.neoforge.common;
import java.io.*;
import java.nio.file.*;
import java.util.*;
public final class ModConfigSpec {
	private final List<IntValue> values;
	private ModConfigSpec(List<IntValue> values) { this.values = values; }
	public static final class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<IntValue> values = new ArrayList<>();
		private String comment = "";
		public Builder push(String section) { path.add(section); return this; }
		public Builder pop() { path.removeLast(); return this; }
		public Builder comment(String comment) { this.comment = comment; return this; }
		public IntValue defineInRange(String key, int defaultValue, int min, int max) { IntValue v = new IntValue(String.join(".", path), key, comment, defaultValue, min, max); values.add(v); return v; }
		public ModConfigSpec build() { return new ModConfigSpec(values); }
	}
	public static final class IntValue {
		private final String section, key, comment;
		private final int defaultValue, min, max;
		private int value;
		private IntValue(String section, String key, String comment, int defaultValue, int min, int max) { this.section = section; this.key = key; this.comment = comment; this.value = this.defaultValue = defaultValue; this.min = min; this.max = max; }
		/**
		 * Before load this returns the default, while NeoForge's get throws until the config is
		 * loaded.
		 */
		public int get() { return value; }
		public int getDefault() { return defaultValue; }
	}
	public void load(Path file) {
		try {
			Map<String, String> read = new HashMap<>();
			String section = "";
			for (String line : Files.exists(file) ? Files.readAllLines(file) : List.<String>of()) {
				String text = line.replaceAll("#.*", "").strip();
				String[] kv = text.split("=", 2);
				if (text.startsWith("[")) section = text.replaceAll("[\\[\\]]", "").strip();
				else if (kv.length == 2) read.put(section + "." + kv[0].strip(), kv[1].strip());
			}
			boolean missing = false;
			StringBuilder out = new StringBuilder();
			section = null;
			for (IntValue v : values) {
				String raw = read.get(v.section + "." + v.key);
				v.value = v.defaultValue;
				missing |= raw == null;
				if (raw != null) try {
					v.value = Integer.parseInt(raw);
					if (v.value < v.min || v.value > v.max) throw new NumberFormatException();
				} catch (NumberFormatException e) {
					v.value = v.defaultValue;
					org.slf4j.LoggerFactory.getLogger("ModConfigSpec").warn("Config {}: {}.{} = {} is not an integer in {} ~ {}, default {} used", file.getFileName(), v.section, v.key, raw, v.min, v.max, v.defaultValue);
				}
				if (!v.section.equals(section)) out.append('[').append(section = v.section).append("]\n");
				out.append("\t#%s\n\t# Default: %d\n\t# Range: %d ~ %d\n\t%s = %d\n".formatted(v.comment, v.defaultValue, v.min, v.max, v.key, v.value));
			}
			// A bad or out-of-range value falls back to its default, but the file is rewritten
			// only when a key is missing, while NeoForge also saves the corrected value.
			if (missing) Files.writeString(Files.createDirectories(file.getParent()).resolve(file.getFileName()), out);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
