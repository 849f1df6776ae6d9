/*
 * Hides any open info window on the map, then opens VehicleFilterActivity for a result with
 * request code 0, with the intent's action set to OnlineGarageActivity's simple name.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.commons.util.Logger;

/**
 * 打开筛选按钮点击事件。
 */
final class OpenFilterClickListener implements View.OnClickListener {

    final OnlineGarageActivity activity;

    OpenFilterClickListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A failure while hiding the window is only logged, so the filter screen still opens.
        try {
            activity.baiduMap.hideInfoWindow();
        } catch (Exception ex) {
            Logger.log(OnlineGarageActivity.TAG, ex.toString());
        }
        Intent intent = new Intent(activity, VehicleFilterActivity.class);
        intent.setAction(OnlineGarageActivity.class.getSimpleName());
        activity.startActivityForResult(intent, 0);
    }
}
