/*
 * Clears the search: it resets the activity and empties the KeyA and KeyO filters before loading
 * the first page, then restarts auto-refresh in the same order as the reload button.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.request.params.FilterStore;

final class MsgboardResetListener implements View.OnClickListener {
    final MsgboardActivity2 activity;

    MsgboardResetListener(MsgboardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.reset();
        FilterStore.setKeyA("");
        FilterStore.setKeyO("");
        activity.loadFirst();
        activity.stopTimers();
        activity.loadingMore = true;
        activity.startAutoRefresh();
    }
}
