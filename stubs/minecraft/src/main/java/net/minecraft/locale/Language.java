// Stand-in for Minecraft's Language: en_us strings from every assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.locale;
import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
public class Language {
	private static Language instance;
	private final Map<String, String> strings = new HashMap<>();
	public static synchronized Language getInstance() { if (instance == null) instance = load(); return instance; }
	public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
	private static Language load() {
		Language lang = new Language();
		try {
			// Reads en_us.json for every namespace on the classpath, a later file overwriting
			// equal keys, whereas Minecraft's default server language loads only its own en_us
			// file.
			for (URL root : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
				if (root.getProtocol().equals("file")) {
					for (Path ns : Files.list(Path.of(root.toURI())).toList())
						if (Files.isRegularFile(ns.resolve("lang/en_us.json"))) try (Reader r = Files.newBufferedReader(ns.resolve("lang/en_us.json"))) { lang.read(r); }
				} else if (root.openConnection() instanceof JarURLConnection c) {
					JarFile jar = c.getJarFile();
					for (var e : jar.stream().filter(e -> e.getName().matches("assets/[^/]+/lang/en_us\\.json")).toList())
						try (Reader r = new InputStreamReader(jar.getInputStream(e), StandardCharsets.UTF_8)) { lang.read(r); }
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Could not load language files", e);
		}
		return lang;
	}
	private void read(Reader r) { JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> strings.put(e.getKey(), e.getValue().getAsString())); }
}
