// Stand-in for Minecraft's Resource: one file of a pack (here: a classpath entry).
package net.minecraft.server.packs.resources;
import java.io.*;
import java.net.*;
public record Resource(URL url) {
	/**
	 * Uses the platform charset, while Minecraft reads UTF-8.
	 */
	public BufferedReader openAsReader() throws IOException { return new BufferedReader(new InputStreamReader(url.openStream())); }
}
