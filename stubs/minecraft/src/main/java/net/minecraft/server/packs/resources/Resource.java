// Stand-in for Minecraft's Resource: one file of a pack (here: a classpath entry).
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public record Resource(URL url) {
    public BufferedReader openAsReader() throws IOException { return new BufferedReader(new InputStreamReader(url.openStream())); }
}
