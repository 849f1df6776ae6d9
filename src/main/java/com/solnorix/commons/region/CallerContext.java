/*
 * Keeps a default caller Session and a service UserInfo2 in static fields shared across the
 * process, and separately writes caller and service strings to AppPreferences. The setters and the
 * log methods are independent of each other, so logging a string never changes either field.
 */
package com.solnorix.commons.region;

import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.bean.Session;
import com.solnorix.commons.bean.UserInfo2;

import org.apache.commons.lang3.StringUtils;

public final class CallerContext {

    private static Session defaultCaller;

    private static UserInfo2 serviceInfo;

    public static Session getDefaultCaller() {
        return defaultCaller;
    }

    public static void setDefaultCaller(Session defaultCaller) {
        CallerContext.defaultCaller = defaultCaller;
    }

    public static void setServiceInfo(UserInfo2 serviceInfo) {
        CallerContext.serviceInfo = serviceInfo;
    }

    public static void logDefaultCaller(String caller) {
        // Unlike logService, a whitespace-only caller is stored here, and a null caller throws
        // NullPointerException.
        if (!caller.isEmpty()) {
            AppPreferences.putString2("DefaultCaller", caller);
        }
    }

    public static UserInfo2 getServiceInfo() {
        return serviceInfo;
    }

    public static void logService(String service) {
        if (StringUtils.isNotBlank(service)) {
            AppPreferences.putString2("ServiceQQ", service);
        }
    }
}
