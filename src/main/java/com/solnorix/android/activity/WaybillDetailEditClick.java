/*
 * Opens UpdateWaybillActivity and then finishes the detail screen, so leaving the edit screen
 * returns to whatever was below the detail screen, not to it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class WaybillDetailEditClick implements android.view.View.OnClickListener {

    WaybillDetailEditClick(WaybillDetailActivity waybilldetailactivity) {
        super();
        this.activity = waybilldetailactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, UpdateWaybillActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    final WaybillDetailActivity activity;
}
