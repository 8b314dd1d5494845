package com.drarovo.mostlight.test.framework;

import java.util.function.Consumer;

/**
 * Contains metadata regarding a game test and the test body itself.
 */
public final class TestFunction {
    // Group the test belongs to
    private final String batchName;
    // Name of the test
    private final String testName;
    // Structure id the test requires
    private final String structureName;
    // Ticks allowed to succeed
    private final int maxTicks;
    // True if the test must pass for the run to count as a success
    private final boolean required;
    private final Consumer<GameTestHelper> function;

    /**
     * Constructs metadata for a game test.
     *
     * @param batchName     group the test belongs to
     * @param testName      name of the test
     * @param structureName structure id the test requires
     * @param maxTicks      ticks allowed to succeed
     * @param required      if the test must pass for the run to count as a success
     * @param function      the test body
     */
    public TestFunction(String batchName, String testName, String structureName, int maxTicks,
                        boolean required, Consumer<GameTestHelper> function) {
        // Values are stored exactly as given, without checks; equal batch names are what make
        // GameTestRunner run tests together in one batch.
        this.batchName = batchName;
        this.testName = testName;
        this.structureName = structureName;
        this.maxTicks = maxTicks;
        this.required = required;
        this.function = function;
    }

    /**
     * Retrieves the group the test belongs to.
     *
     * @return the group the test belongs to
     */
    public String getBatchName() {
        return batchName;
    }

    /**
     * Retrieves the name of the test.
     *
     * @return the name of the test
     */
    public String getTestName() {
        return testName;
    }

    /**
     * Retrieves the structure id the test requires.
     *
     * @return the structure id the test requires
     */
    public String getStructureName() {
        return structureName;
    }

    /**
     * Retrieves the number of ticks allowed to succeed.
     *
     * @return the number of ticks allowed to succeed
     */
    public int getMaxTicks() {
        return maxTicks;
    }

    /**
     * Checks if the test must pass for the run to count as a success.
     *
     * @return true if the test must pass for the run to count as a success
     */
    public boolean isRequired() {
        // GameTestRunner logs a failed required test as an error and exits with status 1 once the
        // server thread ends; optional failures are only warnings.
        return required;
    }

    /**
     * Executes the test body.
     *
     * @param helper a convenience wrapper around the {@code GameTestInfo}
     */
    public void run(GameTestHelper helper) {
        // Whatever the body throws reaches the caller unchanged.
        function.accept(helper);
    }
}
