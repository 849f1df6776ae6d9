/*
 * Completes an edit of a waybill for UpdateWaybillActivity. Unlike AddWaybillTask, it tells the
 * activity the saved id even when no caller identity is available; in that case the sync under the
 * user's id is simply skipped.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.waybill.sync.WaybillSync;
import com.solnorix.commons.bean.UserInfo2;
import com.solnorix.commons.region.CallerContext;

final class UpdateWaybillTask extends com.solnorix.android.waybill.task.UpdateWaybillTask {
    final UpdateWaybillActivity activity;

    UpdateWaybillTask(UpdateWaybillActivity updatewaybillactivity,
            Activity host) {
        super(host);
        activity = updatewaybillactivity;
    }

    @Override
    protected final void onSucceed(WaybillSyncSet o) {
        WaybillSyncSet waybillsyncset = o;
        super.onSucceed(waybillsyncset);
        UserInfo2 userinfo = CallerContext.getServiceInfo();
        if (userinfo != null) {
            WaybillSync.syncWaybills(userinfo.getUserId(), waybillsyncset);
        }
        // getCid() is narrowed to int before it is passed to the activity.
        activity.onWaybillSaved((int)waybillsyncset.getCid());
    }
}
