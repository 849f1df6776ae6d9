/*
 * Closes OnlineVehicleOperateActivity on click through finish, without setting a result, so a
 * caller waiting for one gets RESULT_CANCELED.
 */
package com.solnorix.android.activity;

import android.view.View;

/**
 * 关闭按钮点击事件。
 */
final class CloseClickListener implements View.OnClickListener {

    final OnlineVehicleOperateActivity activity;

    CloseClickListener(OnlineVehicleOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
