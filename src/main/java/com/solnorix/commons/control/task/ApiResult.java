/*
 * Holds the outcome of a task: a Status plus either an ErrorCode or a content value, depending on
 * which of the three constructors is used. There are no setters, so the getters always return the
 * values fixed at construction.
 */
package com.solnorix.commons.control.task;

import com.solnorix.commons.exception.ErrorCode;

/**
 * Task result.
 */
public final class ApiResult<T> {

    /**
     * OK marks success; the remaining constants are the failure kinds that
     * TaskListener.BaseActivityTask maps to toast messages.
     */
    public enum Status {
        OK, ERROR,

        IO_ERROR,

        JSON_ERROR,

        INTERNAL_ERROR,

        UNKNOWN_ERROR,

        DNS_ERROR;
    }

    private Status status;
    private ErrorCode errorCode;
    private T content;

    public ApiResult(Status status) {
        this.status = status;
    }

    public ApiResult(Status status, ErrorCode errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }

    /**
     * Success-style constructor: errorCode stays null here, while the error constructor leaves
     * content null.
     */
    public ApiResult(Status status, T content) {
        this.status = status;
        this.content = content;
    }

    public final Status getStatus() {
        return status;
    }

    public final ErrorCode getErrorCode() {
        return errorCode;
    }

    public final T getContent() {
        return content;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(256);
        sb.append("TaskResult");
        sb.append("{status=").append(status);
        sb.append(", errorCode=").append(errorCode);
        sb.append(", content=").append(content);
        sb.append('}');
        return sb.toString();
    }
}
