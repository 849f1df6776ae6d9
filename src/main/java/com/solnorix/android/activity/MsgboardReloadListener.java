/*
 * Reloads the first page, stops the timers, sets loadingMore and restarts auto-refresh, in that
 * order.
 */
package com.solnorix.android.activity;

import android.view.View;

final class MsgboardReloadListener implements View.OnClickListener {
    final MsgboardActivity2 activity;

    MsgboardReloadListener(MsgboardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.loadFirst();
        activity.stopTimers();
        activity.loadingMore = true;
        activity.startAutoRefresh();
    }
}
