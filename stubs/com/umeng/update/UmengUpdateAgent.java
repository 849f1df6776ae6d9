// Stand-in for the Umeng update SDK. There is no update service, so every update(context) is answered once, on the
// main looper, with status NO_UPDATE (3, the app's "already the newest version") and no response to the listener
// set at that time; nothing is ever downloaded and no dialog is shown.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UmengUpdateAgent {

    /** Status of an update check that found no newer version. */
    public static final int NO_UPDATE = 3;

    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;
    private static boolean updateOnlyWifi = true;
    private static boolean updateAutoPopup = true;

    private UmengUpdateAgent() {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setOnDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    public static void update(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UmengUpdateListener listener = updateListener;
                if (listener != null) {
                    listener.onUpdateReturned(NO_UPDATE, null);
                }
            }
        });
    }

    /** Never reached with an update here; with no response nothing is shown. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
        if (response == null || !response.hasUpdate) {
            return;
        }
        Log.i("UmengUpdateAgent", "update " + response.version + " (no update service in this build)");
    }
}
