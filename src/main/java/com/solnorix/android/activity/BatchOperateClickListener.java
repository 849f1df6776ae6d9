/*
 * Opens OnlineVehicleOperateActivity for a result with request code 0, passing the list activity's
 * batchMode value under the "batchOperate" extra, so the outcome returns to the list activity's
 * onActivityResult.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

/**
 * 批量操作按钮点击事件。
 */
final class BatchOperateClickListener implements View.OnClickListener {

    final OnlineVehicleListActivity activity;

    BatchOperateClickListener(OnlineVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final Intent intent = new Intent(activity, OnlineVehicleOperateActivity.class);
        intent.putExtra("batchOperate", activity.batchMode);
        activity.startActivityForResult(intent, 0);
    }
}
