// Stand-in for Minecraft's ResourceManager: the files under assets/ (client) or data/ (server) found on the classpath.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;

public record ResourceManager(String root) {
    public static final ResourceManager ASSETS = new ResourceManager("assets"), DATA = new ResourceManager("data");

    private static ClassLoader loader() { return ResourceManager.class.getClassLoader(); }

    // every file <root>/<namespace>/<path>/... of every classpath entry whose id passes the filter
    public Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter) {
        Map<String, Resource> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(loader().getResources(root))) {
                Path base = dir(url.toURI());
                try (Stream<Path> namespaces = Files.list(base)) {
                    for (Path ns : namespaces.toList()) {
                        Path start = ns.resolve(path);
                        if (!Files.isDirectory(start)) continue;
                        try (Stream<Path> files = Files.walk(start)) {
                            for (Path f : files.filter(Files::isRegularFile).toList())
                                found.putIfAbsent(ns.getFileName().toString().replace("/", "") + ":" + ns.relativize(f).toString().replace('\\', '/'), new Resource(f.toUri().toURL()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        Map<Identifier, Resource> out = new TreeMap<>(Comparator.comparing(Identifier::toString));
        found.forEach((id, r) -> { Identifier key = Identifier.parse(id); if (filter.test(key)) out.put(key, r); });
        return out;
    }

    private static Path dir(URI uri) throws IOException {
        if (!uri.getScheme().equals("jar")) return Path.of(uri);
        try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
        return Path.of(uri);
    }
}
