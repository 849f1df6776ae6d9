package com.solnorix.android.activity;

/**
 * Back pressed while in edit mode: asks the handler (what 1) to leave edit mode on the UI thread.
 */
final class FreightHistoryExitRunnable implements Runnable {

    FreightHistoryExitRunnable(FreightHistoryListActivity freighthistorylistactivity) {
        super();
        this.activity = freighthistorylistactivity;
    }

    @Override
    public final void run() {
        activity.handler.sendEmptyMessage(1);
    }

    final FreightHistoryListActivity activity;
}
