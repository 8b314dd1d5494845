// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;
import java.util.*;
import java.util.function.*;
public interface Codec<A> {
	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);
	<T> DataResult<A> parse(DynamicOps<T> ops, T input);
	default Codec<List<A>> listOf() { return list(this); }
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
	}
	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
		return flatXmap(to, s -> DataResult.success(from.apply(s)));
	}
	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
		Codec<A> self = this;
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) { return from.apply(value).flatMap(a -> self.encodeStart(ops, a)); }
			@SuppressWarnings("unchecked")
			public <T> DataResult<S> parse(DynamicOps<T> ops, T input) { return self.parse(ops, input).flatMap(a -> (DataResult<S>) to.apply(a)); }
		};
	}
	default MapCodec<A> fieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> map) {
				T v = map.get(name);
				return v == null ? DataResult.error(() -> "No key " + name) : self.parse(ops, v).mapError(e -> name + ": " + e);
			}
			public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out) {
				return self.encodeStart(ops, value).map(t -> { out.put(name, t); return out; });
			}
		};
	}
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> map) {
				T v = map.get(name);
				return v == null ? DataResult.success(Optional.empty()) : self.parse(ops, v).map(Optional::of).mapError(e -> name + ": " + e);
			}
			public <T> DataResult<Map<String, T>> encode(Optional<A> value, DynamicOps<T> ops, Map<String, T> out) {
				return value.isEmpty() ? DataResult.success(out) : self.encodeStart(ops, value.get()).map(t -> { out.put(name, t); return out; });
			}
		};
	}
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
	}
	static <A> Codec<List<A>> list(Codec<A> element) {
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> value) {
				List<T> out = new ArrayList<>();
				for (A a : value) {
					DataResult<T> r = element.encodeStart(ops, a);
					if (r.isError()) return r;
					out.add(r.getOrThrow());
				}
				return DataResult.success(ops.createList(out.stream()));
			}
			public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
				return ops.getStream(input).flatMap(s -> {
					List<A> out = new ArrayList<>();
					for (T t : (Iterable<T>) s::iterator) {
						DataResult<A> r = element.parse(ops, t);
						// Stops at the first bad element and keeps no partial list;
						// DataFixerUpper's list codec decodes every element and returns the good
						// ones as a partial result.
						if (r.isError()) return DataResult.error(() -> "list element: " + r.error().get().message());
						out.add(r.getOrThrow());
					}
					return DataResult.success(List.copyOf(out));
				});
			}
		};
	}
	static Codec<Integer> intRange(int min, int max) {
		Function<Integer, DataResult<Integer>> check = i -> i >= min && i <= max ? DataResult.success(i) : DataResult.error(() -> "Value " + i + " outside of range [" + min + ":" + max + "]");
		return INT.flatXmap(check, check);
	}
	Codec<Integer> INT = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer value) { return DataResult.success(ops.createNumeric(value)); }
		public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::intValue); }
	};
	Codec<String> STRING = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) { return DataResult.success(ops.createString(value)); }
		public <T> DataResult<String> parse(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
	};
}
