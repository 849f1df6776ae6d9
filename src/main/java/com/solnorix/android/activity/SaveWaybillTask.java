/*
 * Image update task for the waybill editor. After the base class handles the result, it replaces
 * the waybill held in AppState with a new empty Waybill.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.solnorix.android.state.AppState;
import com.solnorix.android.model.Waybill;
import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.waybill.task.UpdateOneImageTask;

final class SaveWaybillTask extends UpdateOneImageTask {
    final EditWaybillActivity activity;

    SaveWaybillTask(
            EditWaybillActivity activity, Activity context, ProgressDialog dialog, String url
    ) {
        super(context, dialog, url);
        this.activity = activity;
    }

    @Override
    protected final void onSucceed(Object result) {
        // The result is cast to WaybillSyncSet, so a result of any other type throws
        // ClassCastException and the cached waybill is left unchanged.
        super.onSucceed((WaybillSyncSet) result);
        // 清空临时单据缓存
        AppState.setUserInfo(new Waybill());
    }
}
