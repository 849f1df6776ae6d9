/*
 * Thin static wrappers over android.util.Log that turn a null message into the text "null" before
 * logging. The one-argument log() writes at info level under DEFAULT_TAG.
 */
package com.solnorix.commons.util;

import android.util.Log;

/**
 * 日志工具：按 tag 输出到 android.util.Log
 */
public final class Logger {

    private static final String DEFAULT_TAG = "WuliuQQ";

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }
}
