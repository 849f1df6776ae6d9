/*
 * Small typed read and write helpers over SharedPreferences taken from the application context. A
 * non-empty name selects that private file, and a null or empty name selects the default
 * preferences. Every write goes through EditorCompat, which uses apply() when the Editor class has
 * that method and otherwise falls back to the synchronous commit(). The check for apply() is done
 * once by reflection and cached.
 */
package com.solnorix.commons.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class PreferenceUtils {

    /**
     * Get preferences.
     *
     * @param name get preferences from the preference file this name if the name is
     *             not empty, or use the default preference manager to get preferences.
     */
    private static SharedPreferences getPreferences(String name) {
        Context app = AppContext.getAppContext();
        return TextUtils.isEmpty(name)
                ? PreferenceManager.getDefaultSharedPreferences(app)
                : app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Pref editor compat.
     */
    private static final class EditorCompat {
        /**
         * This is resolved once, when EditorCompat is first used. A null value means the Editor
         * class has no apply() method.
         */
        private static final Method APPLY_METHOD = loadApplyMethod();

        private static Method loadApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // Method doesn't exist.
            }
            return null;
        }

        /**
         * Use apply() when it available.
         */
        public static void apply(SharedPreferences.Editor editor) {
            if (APPLY_METHOD != null) {
                try {
                    // If any reflective call fails, control drops through to commit() below, so
                    // the write is still saved.
                    APPLY_METHOD.invoke(editor);
                    return;
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                }
            }
            editor.commit();
        }
    }

    public static void putString3(String name, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(name).edit();
        editor.putString(key, value);
        EditorCompat.apply(editor);
    }

    public static String getString3(String name, String key, String defValue) {
        return getPreferences(name).getString(key, defValue);
    }

    public static void putInt2(String key, int value) {
        SharedPreferences.Editor editor = getPreferences(null).edit();
        editor.putInt(key, value);
        EditorCompat.apply(editor);
    }

    public static int getInt2(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return getPreferences(null).getInt(key, 0);
    }

    public static void putLong2(String key, long value) {
        SharedPreferences.Editor editor = getPreferences(null).edit();
        editor.putLong(key, value);
        EditorCompat.apply(editor);
    }

    /**
     * The second argument is the default returned for an absent key, not a value that gets stored.
     */
    public static long getLong2(String key, long value) {
        return getPreferences(null).getLong(key, value);
    }
}
