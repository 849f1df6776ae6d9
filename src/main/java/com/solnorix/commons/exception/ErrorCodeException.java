/*
 * Checked exception carrying an ErrorCode, given at construction and read back through
 * getErrorType; its message is null.
 */
package com.solnorix.commons.exception;

/**
 * 异常。
 */
public final class ErrorCodeException extends Exception {

    private ErrorCode errorType;

    public ErrorCodeException(ErrorCode errorType) {
        this.errorType = errorType;
    }

    public final ErrorCode getErrorType() {
        return errorType;
    }
}
