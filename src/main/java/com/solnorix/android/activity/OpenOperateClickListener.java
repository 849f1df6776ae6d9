/*
 * Opens OnlineVehicleOperateActivity with "from" set to "OnlineGarageActivity"; the operate
 * screen's back handler checks this value to go on to the vehicle list.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开车辆操作按钮点击事件。
 */
final class OpenOperateClickListener implements View.OnClickListener {

    final OnlineGarageActivity activity;

    OpenOperateClickListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.thisActivity, OnlineVehicleOperateActivity.class);
        intent.putExtra("from", "OnlineGarageActivity");
        activity.startActivity(intent);
    }
}
