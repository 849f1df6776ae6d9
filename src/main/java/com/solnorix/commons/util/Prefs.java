/*
 * Static accessors over the application's SharedPreferences obtained from
 * WuliuQQApplication.getPreferences. They cover fixed keys and defaults for the area id and daid,
 * generic boolean reads and writes, and a service phone number written through
 * AppPreferences.putString2.
 */
package com.solnorix.commons.util;

import org.apache.commons.lang3.StringUtils;

import android.content.SharedPreferences;

import com.solnorix.commons.app.AppPreferences;
import com.solnorix.commons.app.WuliuQQApplication;

public final class Prefs {

    /**
     * 获取areaId
     * 注意：默认值0，而不是空值
     */
    public static String getAreaId() {
        SharedPreferences preferences = WuliuQQApplication.getPreferences();
        return preferences.getString("areaId", "0");
    }

    /**
     * 设置客服电话
     */
    public static void setServiceTel(String tel) {
        // Writes only when StringUtils.isNotBlank accepts tel; otherwise the stored value stays unchanged.
        if (StringUtils.isNotBlank(tel)) {
            AppPreferences.putString2("ServiceTel", tel);
        }
    }

    /**
     * 保存boolean配置
     */
    public static void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = WuliuQQApplication.getPreferences().edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    /**
     * 获取daid，默认值-1
     */
    public static int getDaid() {
        SharedPreferences preferences = WuliuQQApplication.getPreferences();
        // -1 marks an unset daid. A value stored under this key with another type would make
        // getInt throw ClassCastException.
        return preferences.getInt("daid", -1);
    }

    /**
     * 获取boolean配置
     */
    public static boolean getBoolean3(String key, boolean defaultVal) {
        SharedPreferences preferences = WuliuQQApplication.getPreferences();
        // defaultVal is returned only when the key is absent.
        return preferences.getBoolean(key, defaultVal);
    }

}
