package com.solnorix.commons.app;

/**
 * 应用配置
 */
public final class AppConfig {

    /** 短信中显示的应用名称，为 null 时使用 R.string.app_name */
    public static String appName;
}
