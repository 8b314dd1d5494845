// Stand-in for Minecraft's Language: en_us strings from every assets/<namespace>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class Language {
    private static Language instance;
    private final Map<String, String> strings = new HashMap<>();

    public static synchronized Language getInstance() { if (instance == null) instance = load(); return instance; }
    public boolean has(String key) { return strings.containsKey(key); }
    public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
    public String getOrDefault(String key, String fallback) { return strings.getOrDefault(key, fallback); }

    private static Language load() {
        Language lang = new Language();
        try {
            Enumeration<URL> roots = Language.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    try (Stream<Path> dirs = Files.list(Path.of(root.toURI()))) {
                        for (Path ns : dirs.toList()) {
                            Path file = ns.resolve("lang/en_us.json");
                            if (Files.isRegularFile(file)) try (Reader r = Files.newBufferedReader(file)) { lang.read(r); }
                        }
                    }
                } else if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (var e : jar.stream().filter(e -> e.getName().matches("assets/[^/]+/lang/en_us\\.json")).toList())
                        try (Reader r = new InputStreamReader(jar.getInputStream(e), StandardCharsets.UTF_8)) { lang.read(r); }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load language files", e);
        }
        return lang;
    }
    private void read(Reader r) { for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) strings.put(e.getKey(), e.getValue().getAsString()); }
}
