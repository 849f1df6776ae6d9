/*
 * After a successful close request, resets the freight history screen: it empties the adapter's
 * list, leaves edit mode and clears the exit flag, then reloads the first page.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.CloseMessageTask;

final class FreightHistoryClearTask extends CloseMessageTask {

    final FreightHistoryClearConfirmCallback outer;

    FreightHistoryClearTask(FreightHistoryClearConfirmCallback outer, Activity activity) {
        super(activity);
        this.outer = outer;
    }

    @Override
    protected final void onSucceed(Void result) {
        this.outer.clearListener.activity.listAdapter.getFreights().clear();
        FreightHistoryListActivity.exitEditMode(this.outer.clearListener.activity);
        this.outer.clearListener.activity.exitRequested = false;
        super.onSucceed(result);
        // The footer switcher advances to its next child before the first page reloads.
        this.outer.clearListener.activity.footerSwitcher.showNext();
        this.outer.clearListener.activity.loadFirstPage();
    }
}
