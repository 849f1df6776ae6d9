// Stand-in for the app's backend (no real server can be had): an error answer of the stand-in server.
package com.solnorix.standin;

/**
 * Thrown by a {@link Handler}; the server answers {"status":"ERROR","errorCode":code,"message":message}.
 * The code is the name the app's ErrorCode enum knows (or any other name, which the app shows as
 * its generic failure toast).
 */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public ApiError(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /** SESSION_EXPIRED: missing or unknown sid/st. */
    public static ApiError sessionExpired() {
        return new ApiError("SESSION_EXPIRED", "会话已过期，请重新登录");
    }

    /** A required parameter is missing or malformed. */
    public static ApiError badParam(String name) {
        return new ApiError("PARAMETER_ERROR", "参数错误: " + name);
    }

    /** A refused payment or purchase (the app only shows a toast). */
    public static ApiError paymentUnavailable() {
        return new ApiError("PAYMENT_UNAVAILABLE", "暂不支持在线支付");
    }
}
