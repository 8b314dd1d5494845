// Stand-in host: which optional mods count as loaded (system property standin.mods).
package standin;
import java.util.*;
public final class Mods {
	public static boolean loaded(String id) { return List.of(System.getProperty("standin.mods", "").split(",")).contains(id); }
}
