/*
 * Static helpers over the default SharedPreferences held by WuliuQQApplication, reading and
 * writing strings, booleans and a JSON-encoded product list. Every method goes through
 * WuliuQQApplication.getPreferences(), which stays null until the application's onCreate has run,
 * so none may be called before then.
 */
package com.solnorix.commons.app;

import android.util.Log;

import com.solnorix.commons.bean.ProductSummary;
import com.solnorix.commons.parser.JsonConverter;
import com.solnorix.commons.parser.JsonDecoder;

import java.util.List;

import org.json.JSONException;

/**
 * 应用设置
 */
public final class AppPreferences {

    /**
     * 根据指定key，在SharedPreferences中查询配置信息
     *
     * @param key          配置键值
     * @param defaultValue 默认值
     * @return 配置信息，不存在则返回给定的默认值
     */
    public static String getString2(final String key, final String defaultValue) {
        return WuliuQQApplication.getPreferences().getString(key, defaultValue);
    }

    /**
     * 获取产品列表
     *
     * @return 产品列表，解析失败时为null
     */
    public static List<ProductSummary> getProductList() {
        // The product list is stored as JSON text under "productContent" and decoded again on
        // every call, with no caching.
        String content = WuliuQQApplication.getPreferences().getString("productContent", "");
        JsonDecoder decoder = new JsonDecoder(new JsonConverter());
        List<ProductSummary> productList = null;
        try {
            productList = decoder.decodeList(content);
        } catch (JSONException e) {
            // A parse failure is only logged; callers get null rather than an empty list.
            Log.e("Preferences", e.toString());
        }
        return productList;
    }

    /**
     * 根据指定key，在SharedPreferences中查询配置信息
     *
     * @param key          配置键值
     * @param defaultValue 默认值
     * @return 配置信息，不存在则返回给定的默认值
     */
    public static boolean getBoolean2(final String key, final boolean defaultValue) {
        return WuliuQQApplication.getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * 在SharedPreferences中存入指定配置信息
     *
     * @param key   配置键值
     * @param value 配置信息
     */
    public static void putString2(final String key, final String value) {
        // commit() writes to disk synchronously on the calling thread; its success flag is
        // ignored.
        WuliuQQApplication.getPreferences().edit().putString(key, value).commit();
    }

    /**
     * 保存设置信息
     *
     * @param key   配置键值
     * @param value 配置信息
     */
    public static void putBoolean2(final String key, final boolean value) {
        // Same synchronous commit as putString2, used for flags such as "isLoggedOn" and
        // "ACTIVATED".
        WuliuQQApplication.getPreferences().edit().putBoolean(key, value).commit();
    }
}
