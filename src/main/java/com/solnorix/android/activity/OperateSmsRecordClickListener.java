/*
 * Opens SmsRecordActivity and finishes the operate screen in one step, so no operate screen is
 * left behind it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

/**
 * 发送记录按钮点击事件。
 */
final class OperateSmsRecordClickListener implements View.OnClickListener {

    final OnlineVehicleOperateActivity activity;

    OperateSmsRecordClickListener(OnlineVehicleOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SmsRecordActivity.class));
        activity.finish();
    }
}
