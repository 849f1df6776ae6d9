/*
 * Holds the one process-wide AppSingleton, a ListenerHub created when the class loads and returned
 * by getInstance.
 */
package com.solnorix.android.singleton;

import com.solnorix.commons.util.ListenerHub;

/**
 * 应用程序单例。
 */
public final class AppSingleton extends ListenerHub {

    private static final AppSingleton INSTANCE =
            new AppSingleton();

    private AppSingleton() {
    }

    public static AppSingleton getInstance() {
        return INSTANCE;
    }
}
