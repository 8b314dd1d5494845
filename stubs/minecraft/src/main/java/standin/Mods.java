// Stand-in host: which optional mods count as loaded (system property standin.mods).
package standin;

import java.util.Arrays;

public final class Mods {
    private Mods() {}

    public static boolean loaded(String id) { return Arrays.stream(System.getProperty("standin.mods", "").split(",")).map(String::trim).anyMatch(id::equals); }
}
