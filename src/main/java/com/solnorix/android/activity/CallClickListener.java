/*
 * Dials the details screen's phone numbers through CallHelper.makeCallToMobiles, passing false,
 * the CAMOV tab, the shown vehicle's id, its mobiles and mobileIndexes, and the activity itself.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.utils.CallHelper;

/**
 * 拨打电话按钮点击事件。
 */
final class CallClickListener implements View.OnClickListener {

    final OnlineVehicleDetailsActivity activity;

    CallClickListener(OnlineVehicleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CallHelper.makeCallToMobiles(false, VehicleTab.CAMOV, this.activity.vehicleId, this.activity.mobiles,
                this.activity.mobileIndexes, this.activity);
    }
}
