package com.drarovo.mostlight.test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method as a server-side game test. The test reports its outcome through
 * {@link GameTestHelper}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GameTest {
    /** Ticks the test may run before it is reported as timed out. */
    int timeoutTicks() default 100;

    /** Batch the test belongs to. */
    String batch() default "defaultBatch";

    /** Whether the test is required to pass. */
    boolean required() default true;

    /** Structure template to use; empty by default. */
    String template() default "";

    /** Ticks to wait after the structure is placed before the test starts. */
    int setupTicks() default 0;

    /** How many times the test is run. */
    int attempts() default 1;

    /** How many of those runs must pass. */
    int requiredSuccesses() default 1;

    /** Whether the test area is open to the sky. */
    boolean skyAccess() default false;
}
