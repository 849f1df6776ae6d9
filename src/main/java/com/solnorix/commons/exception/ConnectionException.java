package com.solnorix.commons.exception;

/**
 * The server could not be reached or answered with a non-200 HTTP status.
 */
public final class ConnectionException extends Exception {

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
