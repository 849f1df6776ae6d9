/*
 * Builds the OS version string by putting "Android_v" before Build.VERSION.RELEASE. It also reads
 * the app's versionName from the package manager and falls back to "0.2.0" when the package is not
 * found.
 */
package com.solnorix.commons.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.regex.Pattern;

/**
 * 版本Util
 */
public final class VersionUtils {

    /**
     * a.b.c 的正则表达式
     */
    private static final Pattern VERSION_PATTERN = Pattern.compile("^\\d+(\\.\\d+){0,2}$");

    /**
     * 获得手机系统的版本号.
     *
     * @return 操作系统的版本号，如"Android_v2.1.4"
     */
    public static String getOsVersion() {
        return "Android_v" + Build.VERSION.RELEASE;
    }

    /**
     * Gets app version name.
     *
     * @return the app version name
     */
    public static String getAppVersionName() {
        Context context = AppContext.getAppContext();
        // The fallback is returned only on NameNotFoundException; a null context from AppContext
        // throws NullPointerException instead.
        String versionName = "0.2.0";
        try {
            // PackageInfo.versionName can itself be null, and then null is returned.
            versionName =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // don't care
        }
        return versionName;
    }

}
