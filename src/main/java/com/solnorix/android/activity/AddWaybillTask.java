/*
 * Completes creation of a waybill for AddWaybillActivity. When the create request returns a sync
 * set and a caller identity is available, the set is synced under that user's id and the activity
 * is told the saved id. In any other case the activity is not notified.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.util.Log;

import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.waybill.task.CreateWaybillTask;
import com.solnorix.android.waybill.sync.WaybillSync;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

final class AddWaybillTask extends CreateWaybillTask {
    final AddWaybillActivity activity;

    AddWaybillTask(AddWaybillActivity addwaybillactivity, Activity host) {
        super(host);
        activity = addwaybillactivity;
    }

    @Override
    protected final void onSucceed(WaybillSyncSet o) {
        WaybillSyncSet waybillsyncset = o;
        super.onSucceed(waybillsyncset);
        // A null result or a missing user both stop here, so onWaybillSaved runs only after a
        // sync.
        if (waybillsyncset == null) {
            return;
        }
        UserInfo2 userinfo = CallerContext.getServiceInfo();
        if (userinfo == null) {
            return;
        } else {
            WaybillSync.syncWaybills(userinfo.getUserId(), waybillsyncset);
            // getCid() is narrowed to int, and the log line below records the same narrowed value.
            activity.onWaybillSaved((int)waybillsyncset.getCid());
            Log.v("AddWaybillActivity", (new StringBuilder()).append("当前ID is : ").append((int)waybillsyncset.getCid()).toString());
        }
    }
}
