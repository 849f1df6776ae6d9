/*
 * Mutable pair of an integer code and a text message; the message starts as an empty string, not
 * null, so toString prints empty quotes until a message is set.
 */
package com.calculator.insurance;

public final class CheckParamResponse {
    private int code;
    private String message = "";

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public final String toString() {
        return "CheckParamResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
