/*
 * Tools-tab click handler that opens VehicleBaseInfoActivity from another package with a plain
 * intent, carrying no extras and making no login check.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.calculator.activity.VehicleBaseInfoActivity;

final class VehicleBaseInfoClickListener implements View.OnClickListener {
    final ConsignorToolsTabActivity activity;

    VehicleBaseInfoClickListener(ConsignorToolsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, VehicleBaseInfoActivity.class);
        activity.startActivity(intent);
    }
}
