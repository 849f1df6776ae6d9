/*
 * Delete request for one waybill position; after the base success handling it reloads the list
 * activity, reached through the confirm listener and the long-click listener, so the deleted row
 * disappears.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.waybill.task.DeleteWaybillTask;

final class WaybillDeleteTask extends DeleteWaybillTask {
    final WaybillDeleteConfirmListener parent;

    WaybillDeleteTask(WaybillDeleteConfirmListener waybilldeleteconfirmlistener, Activity activity, int i) {
        super(activity, i);
        parent = waybilldeleteconfirmlistener;
    }

    @Override
    protected final void onSucceed(WaybillSyncSet waybillsyncset) {
        super.onSucceed(waybillsyncset);
        parent.parent.activity.loadWaybills();
    }
}
