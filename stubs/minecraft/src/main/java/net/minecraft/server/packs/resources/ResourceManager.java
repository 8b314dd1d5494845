// Stand-in for Minecraft's ResourceManager: the files under assets/ (client) or data/ (server) found on the classpath.
package net.minecraft.server.packs.resources;

import java.net.URI;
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

    // every file <root>/<namespace>/<path>/... of every classpath entry (directory or jar) whose id passes the filter; the first one of an id wins
    public Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter) {
        Map<Identifier, Resource> out = new TreeMap<>(Comparator.comparing(Identifier::toString));
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(root))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
                Path base = Path.of(uri);
                try (Stream<Path> files = Files.walk(base)) {
                    for (Path f : files.filter(Files::isRegularFile).toList()) {
                        String file = base.relativize(f).toString();
                        int slash = file.indexOf('/');
                        Identifier id = file.startsWith(path + "/", slash + 1) ? Identifier.fromNamespaceAndPath(file.substring(0, slash), file.substring(slash + 1)) : null;
                        if (id != null && filter.test(id)) out.putIfAbsent(id, new Resource(f.toUri().toURL()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
