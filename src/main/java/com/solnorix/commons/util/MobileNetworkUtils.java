/*
 * Reports whether the extra info of the active network equals cmwap or cmnet, ignoring case. No
 * active network gives false, and AppContext must be set before this is called.
 */
package com.solnorix.commons.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class MobileNetworkUtils {
    public static boolean isCmnet() {
        ConnectivityManager manager =
                (ConnectivityManager) AppContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = manager.getActiveNetworkInfo();
        // 无可用网络时没有NetworkInfo
        if (mobNetInfo == null) {
            return false;
        }
        // getExtraInfo may return null. equalsIgnoreCase on the literal then returns false instead
        // of throwing.
        return "cmwap".equalsIgnoreCase(mobNetInfo.getExtraInfo())
                || "cmnet".equalsIgnoreCase(mobNetInfo.getExtraInfo());
    }
}
