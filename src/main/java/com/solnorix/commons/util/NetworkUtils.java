/*
 * Tells whether the active network is connected, using the application context stored in
 * AppContext, which must have been set.
 */
package com.solnorix.commons.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 取得网络相关情况.
 *
 */
public final class NetworkUtils {

    /**
     * 判断是否连接网络.
     */
    public static boolean isNetworkConnected() {
        // 判断是否联网
        ConnectivityManager manager = (ConnectivityManager) AppContext.getAppContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // No active network gives false. Otherwise isConnected decides, so a network that exists
        // but is still connecting also gives false.
        return activeNetworkInfo != null ? activeNetworkInfo.isConnected() : false;
    }

}
