// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;
import java.util.*;
import java.util.function.*;
public final class DataResult<R> {
	private final R value;
	private final String message;
	private DataResult(R value, String message) { this.value = value; this.message = message; }
	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	/**
	 * Calls the supplier at once, where DataFixerUpper builds the message only when it is asked
	 * for; an error here also never carries a partial result.
	 */
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }
	public boolean isSuccess() { return message == null; }
	public boolean isError() { return message != null; }
	public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }
	public Optional<Error<R>> error() { return isError() ? Optional.of(new Error<>(message)) : Optional.empty(); }
	@SuppressWarnings("unchecked")
	public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return isSuccess() ? success(f.apply(value)) : (DataResult<T>) this; }
	@SuppressWarnings("unchecked")
	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) { return isSuccess() ? f.apply(value) : (DataResult<T>) this; }
	public DataResult<R> mapError(UnaryOperator<String> f) { return isSuccess() ? this : new DataResult<>(null, f.apply(message)); }
	public R getOrThrow() { return getOrThrow(IllegalStateException::new); }
	public <E extends Throwable> R getOrThrow(Function<String, E> f) throws E { if (isError()) throw f.apply(message); return value; }
	public String toString() { return isSuccess() ? "DataResult.Success[" + value + "]" : "DataResult.Error[" + message + "]"; }
	public record Error<R>(String message) {}
}
