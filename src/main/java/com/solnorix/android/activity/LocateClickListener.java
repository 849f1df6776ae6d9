/*
 * Starts the location client if it is not running yet, then asks it for a location fix;
 * requestLocation is issued on every click.
 */
package com.solnorix.android.activity;

import android.view.View;

/**
 * 定位按钮点击事件。
 */
final class LocateClickListener implements View.OnClickListener {

    final OnlineGarageActivity activity;

    LocateClickListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!activity.locationClient.isStarted()) {
            activity.locationClient.start();
        }
        activity.locationClient.requestLocation();
    }
}
