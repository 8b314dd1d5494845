// Stand-in for DataFixerUpper's DynamicOps (the format a codec reads and writes).
package com.mojang.serialization;
import java.util.*;
import java.util.stream.*;
public interface DynamicOps<T> {
	T empty();
	T createString(String value);
	T createNumeric(Number value);
	T createBoolean(boolean value);
	T createList(Stream<T> values);
	T createMap(Map<String, T> values);
	DataResult<String> getStringValue(T input);
	DataResult<Number> getNumberValue(T input);
	DataResult<Stream<T>> getStream(T input);
	DataResult<Map<String, T>> getMap(T input);
	/**
	 * Tests intValue where DataFixerUpper tests byteValue, so 256 reads as true here.
	 */
	default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.intValue() != 0); }
}
