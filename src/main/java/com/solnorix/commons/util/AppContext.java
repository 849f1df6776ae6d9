/*
 * Static holder for one application Context; getAppContext returns null until setAppContext has
 * been called.
 */
package com.solnorix.commons.util;

import android.content.Context;

public final class AppContext {
	private static Context appContext;
	public static Context getAppContext() {
		return appContext;
	}
	public static void setAppContext(Context context) {
		appContext = context;
	}
}
