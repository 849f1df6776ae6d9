package com.solnorix.commons.exception;

/**
 * Error codes the server sends in the "errorCode" field of an ERROR reply. The code string is the
 * constant name; the message is the client-side text shown to the user (UNAUTHORIZED_DEVICE and
 * SERVICE_EXPIRED take the merchant name as a format argument).
 */
public enum ErrorCode {
    ACCESS_DENIED("您的帐号不能访问此应用"),
    AMS_USER_ACCOUNT_NOT_EXIST("帐号不存在"),
    AP_PERMISSION_SESSION_EXPIRED("会话已过期，请重新登录"),
    CONCURRENT_LOGIN_ERROR("您的帐号已在其他地方登录"),
    DEVICE_NOT_AUTH("此设备未获授权"),
    FIS_APPLY_SUCCEED_BUT_EPOLICY_NOT_CREATED("投保成功，电子保单尚未生成"),
    FIS_POLICY_UNAUDITED("保单正在审核中"),
    INVALID_USER_STATE("帐号状态异常"),
    LOGIN_FROM_OTHER_DEVICE("您的帐号已在其他设备上登录"),
    NOT_AUTHENTICATED("尚未登录，请重新登录"),
    REFUSED("请求被拒绝"),
    SEESION_OUTDATE("会话已过期，请重新登录"),
    SERVICE_EXPIRED("您的服务已到期，请联系%s续费"),
    SERVICE_OUTDATE("您的服务已过期"),
    SESSION_EXPIRED("会话已过期，请重新登录"),
    SESSION_KICKOUT_BY_MANAGER("您已被管理员强制下线"),
    UNAUTHORIZED_DEVICE("此设备未授权使用，请联系%s"),
    USER_ALREADY_EXISTS("用户名已存在"),
    USERNAME_OR_PWD_WRONG("用户名或密码错误"),
    USERNAME_PASSWORD_ERROR("用户名或密码错误"),
    USER_NOT_EXIST("用户不存在"),
    VOIP_NOT_ENOUGH_VOIP_CHARGES("通信费余额不足，请充值"),
    /**
     * Any code the client does not know.
     */
    UNKNOWN("操作失败，请稍后再试");

    private final String message;

    ErrorCode(String message) {
        this.message = message;
    }

    public String getCode() {
        return name();
    }

    public String getMessage() {
        return message;
    }

    /**
     * The constant named by the server's code, UNKNOWN for a blank or unknown one.
     */
    public static ErrorCode fromCode(String code) {
        if (code != null) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.name().equals(code)) {
                    return errorCode;
                }
            }
        }
        return UNKNOWN;
    }
}
