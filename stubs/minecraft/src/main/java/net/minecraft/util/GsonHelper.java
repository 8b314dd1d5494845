// Stand-in for Minecraft's GsonHelper.
package net.minecraft.util;
import com.google.gson.*;
import java.io.*;
public class GsonHelper {
	public static JsonObject parse(Reader reader) { return JsonParser.parseReader(reader).getAsJsonObject(); }
	private static JsonElement member(JsonObject json, String key) { if (!json.has(key)) throw new JsonSyntaxException("Missing " + key); return json.get(key); }
	public static String getAsString(JsonObject json, String key) { JsonElement e = member(json, key); if (!e.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + key + " to be a string"); return e.getAsString(); }
	public static String getAsString(JsonObject json, String key, String fallback) { return json.has(key) ? getAsString(json, key) : fallback; }
	public static JsonArray getAsJsonArray(JsonObject json, String key) { JsonElement e = member(json, key); if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray"); return e.getAsJsonArray(); }
	/**
	 * Throws JsonParseException where Minecraft throws its subclass JsonSyntaxException.
	 */
	public static JsonObject getAsJsonObject(JsonObject json, String key) { JsonElement e = member(json, key); if (!e.isJsonObject()) throw new JsonParseException("Expected " + key + " to be a JsonObject"); return e.getAsJsonObject(); }
}
