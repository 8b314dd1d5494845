// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's fields, each a MapCodec with its getter.
package com.mojang.serialization.codecs;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
public final class RecordCodecBuilder<O, F> {
	final Function<O, F> getter;
	final MapCodec<F> codec;
	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) { this.getter = getter; this.codec = codec; }
	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).codec; }
	@SuppressWarnings("unchecked")
	static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> make) {
		return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
			public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> map) {
				Object[] args = new Object[fields.size()];
				for (int i = 0; i < args.length; i++) {
					DataResult<?> r = fields.get(i).codec.decode(ops, map);
					// Stops at the first field that fails and keeps only its message, where
					// DataFixerUpper's builder goes on and joins the messages of every failing
					// field.
					if (r.isError()) return DataResult.error(() -> r.error().get().message());
					args[i] = r.getOrThrow();
				}
				return DataResult.success(make.apply(args));
			}
			public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> out) {
				for (RecordCodecBuilder<O, ?> f : fields) {
					DataResult<Map<String, T>> r = ((RecordCodecBuilder<O, Object>) f).codec.encode(((RecordCodecBuilder<O, Object>) f).getter.apply(value), ops, out);
					if (r.isError()) return r;
				}
				return DataResult.success(out);
			}
		});
	}
	/**
	 * group takes one to three fields here; DataFixerUpper's Instance takes up to sixteen, and
	 * apply here ignores its Instance argument.
	 */
	@SuppressWarnings("unchecked")
	public static final class Instance<O> {
		public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) { return new P1<>(List.of(a)); }
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(List.of(a, b)); }
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(List.of(a, b, c)); }
	}
	@SuppressWarnings("unchecked")
	public record P1<O, A>(List<RecordCodecBuilder<O, ?>> fields) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, Function<A, O> f) { return build(fields, x -> f.apply((A) x[0])); }
	}
	@SuppressWarnings("unchecked")
	public record P2<O, A, B>(List<RecordCodecBuilder<O, ?>> fields) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, BiFunction<A, B, O> f) { return build(fields, x -> f.apply((A) x[0], (B) x[1])); }
	}
	@SuppressWarnings("unchecked")
	public record P3<O, A, B, C>(List<RecordCodecBuilder<O, ?>> fields) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, Function3<A, B, C, O> f) { return build(fields, x -> f.apply((A) x[0], (B) x[1], (C) x[2])); }
	}
}
