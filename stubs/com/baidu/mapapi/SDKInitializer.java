// Stand-in for the Baidu map SDK (no tiles, no network, no native code): SDK start-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context applicationContext;

    private SDKInitializer() {
    }

    /** Keeps the application context; the stand-in needs nothing else to start. */
    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return applicationContext;
    }
}
