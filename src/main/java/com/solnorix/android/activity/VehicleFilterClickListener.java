/*
 * Opens VehicleFilterActivity for a result with request code 1, passing the list's memberType and
 * "from" as "OnlineVehicleListActivity"; the garage map's filter button uses request code 0 and
 * sets the action instead.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

/**
 * 车辆筛选按钮点击事件。
 */
final class VehicleFilterClickListener implements View.OnClickListener {

    final OnlineVehicleListActivity activity;

    VehicleFilterClickListener(OnlineVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 车辆筛选按钮
        final Intent intent = new Intent(activity, VehicleFilterActivity.class);
        intent.putExtra("memberType", activity.memberType);
        intent.putExtra("from", "OnlineVehicleListActivity");
        activity.startActivityForResult(intent, 1);
    }
}
