/*
 * Switches from the map to OnlineVehicleListActivity: it starts the list, resets the shared
 * AppState extras and params, sets the distance tip, and finishes the map activity.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.model.VehicleDetail;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.region.RegionSelection;

/**
 * 打开车辆列表按钮点击事件。
 */
final class OpenVehicleListClickListener implements View.OnClickListener {

    final OnlineGarageActivity activity;

    OpenVehicleListClickListener(OnlineGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity.thisActivity, OnlineVehicleListActivity.class);
        activity.startActivity(intent);
        AppState.setExtras(new VehicleDetail());
        AppState.getParams().clear();
        // The tip is "距离:10公里" alone, or the selected address's display name followed by
        // ";距离:10公里" when an address is selected.
        AppState.setDistanceTip(RegionSelection.getSelectedAddress() == null ? "距离:10公里" : RegionSelection
                .getSelectedAddress().getDisplayName()
                .concat(";距离:10公里"));
        activity.finish();
    }
}
