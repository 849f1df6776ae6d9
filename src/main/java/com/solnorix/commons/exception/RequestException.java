package com.solnorix.commons.exception;

/**
 * A request could not be sent or its reply was not a server envelope.
 */
public final class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
