/*
 * Handles back on the operate screen. When it was opened from OnlineGarageActivity it starts
 * OnlineVehicleListActivity with "batch" set to true and finishes; otherwise it returns RESULT_OK
 * to its caller and finishes.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 操作界面返回按钮点击事件。
 */
final class OperateBackClickListener implements View.OnClickListener {

    final OnlineVehicleOperateActivity activity;

    OperateBackClickListener(OnlineVehicleOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if ("OnlineGarageActivity".equals(activity.getIntent().getStringExtra("from"))) {
            // Any coordinate extra that is absent reads as -1.
            final double maxLat = activity.getIntent().getDoubleExtra("maxLat", -1);
            final double maxLng = activity.getIntent().getDoubleExtra("maxLng", -1);
            final double minLat = activity.getIntent().getDoubleExtra("minLat", -1);
            final double minLng = activity.getIntent().getDoubleExtra("minLng", -1);
            final String memberType = activity.getIntent().getStringExtra("memberType");
            final Intent intent = new Intent(activity, OnlineVehicleListActivity.class);
            // memberType and minLng are forwarded only when a memberType extra was present.
            if (memberType != null) {
                intent.putExtra("memberType", memberType);
                intent.putExtra("minLng", minLng);
            }
            intent.putExtra("batch", true);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // RESULT_OK reaches the activity that started this screen for a result, such as the
            // list's batch operate button with request code 0.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
