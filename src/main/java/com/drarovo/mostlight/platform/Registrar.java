package com.drarovo.mostlight.platform;

import java.util.function.Supplier;

/** Adds objects to one registry; the loader decides when the factory runs. */
public interface Registrar<T> {
    /** Registers what `factory` makes under `mostlight:name`; the supplier gives it once registered. */
    <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory);
}
