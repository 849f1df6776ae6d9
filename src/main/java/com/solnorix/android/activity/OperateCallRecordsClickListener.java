/*
 * Opens CallRecordsActivity with sourceType set to the CAMOV tab's label and finishes the operate
 * screen, so back from the records does not return to it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.model.VehicleTab;

/**
 * 通话记录按钮点击事件。
 */
final class OperateCallRecordsClickListener implements View.OnClickListener {

    final OnlineVehicleOperateActivity activity;

    OperateCallRecordsClickListener(OnlineVehicleOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Intent intent = new Intent(activity, CallRecordsActivity.class);
        intent.putExtra("sourceType", VehicleTab.CAMOV.getLabel());
        activity.startActivity(intent);
        activity.finish();
    }
}
