package com.drarovo.mostlight.fabric.platform;

import com.mojang.logging.LogUtils;
import com.drarovo.mostlight.MostLightConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;

/// The Fabric configuration, read from `mostlight-common.toml` in the config directory.
///
/// A value that is missing, unparsable or out of range falls back to its default, with a warning
/// when it was present. The file is rewritten in full when a setting is missing.
public final class FabricConfig {
private static final Logger LOGGER = LogUtils.getLogger();
/**
 * Until load runs, get returns each setting's default.
 */
private static final Map<MostLightConfig.Setting, Integer> VALUES = new HashMap<>();
private FabricConfig() {
}
static int get(MostLightConfig.Setting setting) {
return VALUES.getOrDefault(setting, setting.defaultValue());
}
/// Reads the file and its values; writes it back with its comments if a setting is missing.
public static void load() {
Path file = FabricLoader.getInstance().getConfigDir().resolve("mostlight-common.toml");
Map<String, String> read = new HashMap<>();
if (Files.exists(file)) {
try {
// If reading fails, every setting counts as missing, so the file is rewritten with defaults.
read = parse(Files.readAllLines(file, StandardCharsets.UTF_8));
} catch (IOException e) {
LOGGER.warn("[MostLight] {} unreadable, defaults used", file, e);
}
}
boolean complete = true;
for (MostLightConfig.Setting setting : MostLightConfig.ALL) {
String raw = read.get(setting.section() + "." + setting.key());
Integer value = null;
if (raw != null) {
try {
value = Integer.parseInt(raw);
} catch (NumberFormatException ignored) {
// not a number: falls back to the default below, with a warning
}
}
if (value == null || value < setting.min() || value > setting.max()) {
if (raw != null) {
LOGGER.warn("[MostLight] {}.{} = {} out of {} ~ {}: default {} used", setting.section(),
setting.key(), raw, setting.min(), setting.max(), setting.defaultValue());
}
// Only an absent key marks the file incomplete. A present but invalid value is warned about and
// left in the file.
complete &= raw != null;
value = setting.defaultValue();
}
// Every setting gets an entry, so write never prints a null value.
VALUES.put(setting, value);
}
// Only a missing setting rewrites the file.
if (!complete) {
write(file);
}
}
/// Reads `section.key` to value pairs, skipping blank lines and comments.
private static Map<String, String> parse(List<String> lines) {
Map<String, String> out = new HashMap<>();
String section = "";
for (String line : lines) {
String text = line.strip();
if (text.isEmpty() || text.startsWith("#")) {
continue;
}
// Keys before any header get an empty section, stored as `.key`.
if (text.startsWith("[") && text.endsWith("]")) {
section = text.substring(1, text.length() - 1).strip();
continue;
}
int equals = text.indexOf('=');
// Lines without `=` or with an empty key are skipped.
if (equals <= 0) {
continue;
}
String value = text.substring(equals + 1);
// Everything after `#` is dropped: `level = 12 # note` reads as `12`, and a value cannot contain
// `#`.
int comment = value.indexOf('#');
// A repeated key overwrites the earlier one.
out.put(section + "." + text.substring(0, equals).strip(),
(comment < 0 ? value : value.substring(0, comment)).strip());
}
return out;
}
/// Writes every setting of `MostLightConfig.ALL`: its comment, default value, range and current value.
private static void write(Path file) {
String nl = System.lineSeparator();
StringBuilder out = new StringBuilder();
String section = null;
for (MostLightConfig.Setting setting : MostLightConfig.ALL) {
// A header is written whenever the section differs from the previous setting, so ALL must keep
// each section's settings together.
if (!setting.section().equals(section)) {
if (section != null) {
out.append(nl);
}
out.append('[').append(setting.section()).append(']').append(nl);
section = setting.section();
}
out.append("\t#").append(setting.comment()).append(nl)
.append("\t# Default: ").append(setting.defaultValue()).append(nl)
.append("\t# Range: ").append(setting.min()).append(" ~ ").append(setting.max()).append(nl)
.append('\t').append(setting.key()).append(" = ").append(VALUES.get(setting)).append(nl);
}
try {
Files.createDirectories(file.getParent());
Files.writeString(file, out.toString(), StandardCharsets.UTF_8);
} catch (IOException e) {
LOGGER.warn("[MostLight] could not write {}", file, e);
}
}
}
