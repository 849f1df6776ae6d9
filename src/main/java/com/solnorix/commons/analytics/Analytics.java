/*
 * Holds one process-wide analytics backend that setInstance stores and getInstance returns.
 * Subclasses supply init and trackEvent, and trackEventValue wraps a single key and value in a map
 * before passing it to trackEvent.
 */
package com.solnorix.commons.analytics;

import android.content.Context;

import java.util.HashMap;

public abstract class Analytics {

    public static final String TAG = Analytics.class.getSimpleName();
    /**
     * Stays null until setInstance runs, so getInstance returns null before then.
     */
    private static Analytics instance;

    public static Analytics getInstance() {
        return instance;
    }

    public static void setInstance(Analytics analytics) {
        instance = analytics;
    }

    public abstract void init(Context context);

    /**
     * Builds a one-entry map from subKey and subVal; the loop body runs once, for i = 0.
     */
    public final void trackEventValue(String key, String desc, String subKey, Object subVal) {
        String[] subKeys = {subKey};
        Object[] subVals = {subVal};
        HashMap<String, Object> m = new HashMap<String, Object>();
        for (int i = 0; i <= 0; i++)
            m.put(subKeys[0], subVals[0]);
        this.trackEvent(key, desc, m);
    }

    public abstract void trackEvent(String key, String desc, HashMap<String, Object> m);

}
