/*
 * Dismisses the tip view by clicking it if present, then reloads the map's vehicles unless a load
 * is already running, in which case it shows a long toast asking to retry later.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 刷新按钮点击事件。
 */
final class RefreshClickListener implements View.OnClickListener {

    final OnlineGarageActivity activity;

    RefreshClickListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.tipView != null) {
            activity.tipView.performClick();
        }
        if (!activity.loading) {
            OnlineGarageActivity.reloadVehicles(activity);
        } else {
            Toast.makeText(activity.thisActivity, "正在加载数据，请稍后再试!", Toast.LENGTH_LONG).show();
        }
    }
}
