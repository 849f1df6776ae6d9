package com.solnorix.commons.app;

/**
 * All three keys are null constants, so callers must handle null.
 */
public final class AppKeys {

    public static final String keyOne = null;

    public static final String keyTwo = null;

    public static final String keyThree = null;
}
