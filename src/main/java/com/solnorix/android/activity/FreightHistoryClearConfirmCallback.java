/*
 * Runs when the user accepts the clear-freight dialog. It asks the activity for request parameters
 * that hold the selected ids, then executes a close task with them.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.control.task.RequestParams;
import com.solnorix.a.callback.StartStopCallback;

final class FreightHistoryClearConfirmCallback extends StartStopCallback {

    final FreightHistoryClearClickListener clearListener;

    FreightHistoryClearConfirmCallback(FreightHistoryClearClickListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public final void onStart() {
        // The parameters are built at confirm time, so they reflect the selection as it stands
        // when the user accepts.
        RequestParams requestParams = FreightHistoryListActivity.buildSelectedIdsParams(this.clearListener.activity);
        new FreightHistoryClearTask(this, this.clearListener.activity).execute(requestParams);
    }

    @Override
    public final void onStop() {

    }
}
