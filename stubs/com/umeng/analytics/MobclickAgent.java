// Stand-in for the Umeng analytics SDK: page/error reporting calls are no-ops (no analytics service). Online config
// parameters answer what was set with setConfigParam (a stand-in addition for tests and the launcher), and "" for a
// key never set, so the app's own fallback runs.
package com.umeng.analytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import android.content.Context;

public class MobclickAgent {

    private static final Map<String, String> CONFIG_PARAMS = new ConcurrentHashMap<String, String>();

    private MobclickAgent() {
    }

    /** Sets (or with null removes) an online config parameter. */
    public static void setConfigParam(String key, String value) {
        if (value == null) {
            CONFIG_PARAMS.remove(key);
        } else {
            CONFIG_PARAMS.put(key, value);
        }
    }

    public static String getConfigParams(Context context, String key) {
        String value = key == null ? null : CONFIG_PARAMS.get(key);
        return value == null ? "" : value;
    }

    /** No online config service: the parameters stay as set. */
    public static void updateOnlineConfig(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onError(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
