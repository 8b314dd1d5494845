// Stand-in for DataFixerUpper's JsonOps (gson trees).
package com.mojang.serialization;
import com.google.gson.*;
import java.util.*;
import java.util.stream.*;
public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	public JsonElement empty() { return JsonNull.INSTANCE; }
	public JsonElement createString(String value) { return new JsonPrimitive(value); }
	public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }
	public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }
	public JsonElement createList(Stream<JsonElement> values) { JsonArray a = new JsonArray(); values.forEach(a::add); return a; }
	public JsonElement createMap(Map<String, JsonElement> values) { JsonObject o = new JsonObject(); values.forEach(o::add); return o; }
	public DataResult<String> getStringValue(JsonElement in) {
		return in instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + in);
	}
	public DataResult<Number> getNumberValue(JsonElement in) {
		if (in instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
		if (in instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
		return DataResult.error(() -> "Not a number: " + in);
	}
	public DataResult<Boolean> getBooleanValue(JsonElement in) {
		return in instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : DynamicOps.super.getBooleanValue(in);
	}
	public DataResult<Stream<JsonElement>> getStream(JsonElement in) {
		return in instanceof JsonArray a ? DataResult.success(a.asList().stream()) : DataResult.error(() -> "Not a list: " + in);
	}
	public DataResult<Map<String, JsonElement>> getMap(JsonElement in) {
		// Returns a String-keyed copy of the object, where DataFixerUpper's getMap gives a MapLike
		// whose keys are elements.
		return in instanceof JsonObject o ? DataResult.success(new LinkedHashMap<>(o.asMap())) : DataResult.error(() -> "Not a map: " + in);
	}
}
