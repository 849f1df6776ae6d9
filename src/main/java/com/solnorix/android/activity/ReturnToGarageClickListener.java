/*
 * Switches from the vehicle list back to OnlineGarageActivity: it starts the map, sets the
 * distance tip, resets AppState's extras and params, and finishes the list.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.model.VehicleDetail;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.region.RegionSelection;

/**
 * 返回到地图界面按钮点击事件。
 */
final class ReturnToGarageClickListener implements View.OnClickListener {

    final OnlineVehicleListActivity activity;

    ReturnToGarageClickListener(OnlineVehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 切换到地图界面
        final Intent intent = new Intent(activity, OnlineGarageActivity.class);
        activity.startActivity(intent);
        // The tip is the selected address's display name, or an empty string when none is
        // selected; unlike the map-to-list path it has no distance suffix.
        AppState.setDistanceTip(RegionSelection.getSelectedAddress() == null ? "" : RegionSelection
                .getSelectedAddress().getDisplayName());
        AppState.setExtras(new VehicleDetail());
        AppState.getParams().clear();
        activity.finish();
    }
}
