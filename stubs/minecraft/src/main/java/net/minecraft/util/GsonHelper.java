// Stand-in for Minecraft's GsonHelper.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import java.io.Reader;

public class GsonHelper {
    public static JsonObject parse(Reader reader) { return JsonParser.parseReader(reader).getAsJsonObject(); }
    public static JsonObject parse(String json) { return JsonParser.parseString(json).getAsJsonObject(); }
    private static JsonElement member(JsonObject json, String key) { if (!json.has(key)) throw new JsonSyntaxException("Missing " + key); return json.get(key); }
    public static String getAsString(JsonObject json, String key) { JsonElement e = member(json, key); if (!e.isJsonPrimitive()) throw new JsonSyntaxException("Expected " + key + " to be a string"); return e.getAsString(); }
    public static String getAsString(JsonObject json, String key, String fallback) { return json.has(key) ? getAsString(json, key) : fallback; }
    public static int getAsInt(JsonObject json, String key) { return member(json, key).getAsInt(); }
    public static int getAsInt(JsonObject json, String key, int fallback) { return json.has(key) ? getAsInt(json, key) : fallback; }
    public static boolean getAsBoolean(JsonObject json, String key, boolean fallback) { return json.has(key) ? member(json, key).getAsBoolean() : fallback; }
    public static JsonArray getAsJsonArray(JsonObject json, String key) { JsonElement e = member(json, key); if (!e.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray"); return e.getAsJsonArray(); }
    public static JsonArray getAsJsonArray(JsonObject json, String key, JsonArray fallback) { return json.has(key) ? getAsJsonArray(json, key) : fallback; }
    public static JsonObject getAsJsonObject(JsonObject json, String key) { JsonElement e = member(json, key); if (!e.isJsonObject()) throw new JsonParseException("Expected " + key + " to be a JsonObject"); return e.getAsJsonObject(); }
    public static JsonObject getAsJsonObject(JsonObject json, String key, JsonObject fallback) { return json.has(key) ? getAsJsonObject(json, key) : fallback; }
    public static JsonObject convertToJsonObject(JsonElement e, String name) { if (!e.isJsonObject()) throw new JsonSyntaxException("Expected " + name + " to be a JsonObject"); return e.getAsJsonObject(); }
}
