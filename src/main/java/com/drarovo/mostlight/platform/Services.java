/*
 * Finds the loader's Platform once when the class loads. If none is on the class path, loading
 * fails with IllegalStateException; if there are several, only the first found is used.
 */
package com.drarovo.mostlight.platform;

import java.util.ServiceLoader;

/** The loader's services, found once through `META-INF/services`. */
public final class Services {
    /** The one Platform the running loader provides (FabricPlatform or NeoForgePlatform). */
    public static final Platform PLATFORM = ServiceLoader.load(Platform.class, Platform.class.getClassLoader())
            .findFirst()
            .orElseThrow(() -> new IllegalStateException("No com.drarovo.mostlight.platform.Platform service"));

    private Services() {}
}
