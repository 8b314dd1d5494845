// Stand-in for Minecraft's ResourceManager: the files under assets/ (client) or data/ (server) found on the classpath.
package net.minecraft.server.packs.resources;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.resources.*;
public record ResourceManager(String root) {
	public static final ResourceManager ASSETS = new ResourceManager("assets"), DATA = new ResourceManager("data");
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
						// The first classpath root with a file keeps it, while in Minecraft the
						// last, topmost pack wins.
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
