package com.solnorix.a.model;

/**
 * Dialog types (TextRecord.type). BaseDialog colours the message by type; 0 means unset and gets
 * the default colour.
 */
public final class DialogConstants {

    /**
     * Ordinary prompt or confirmation: default message colour.
     */
    public static final int DEFAULT_TYPE = 1;

    /**
     * Warning, e.g. before deleting: warning message colour.
     */
    public static final int WARNING_TYPE = 2;

    /**
     * Error: error message colour.
     */
    public static final int ERROR_TYPE = 3;

    private DialogConstants() {
    }
}
