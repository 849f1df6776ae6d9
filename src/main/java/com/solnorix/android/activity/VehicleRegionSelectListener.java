/*
 * Region selector callback with the same effect as VehicleRegionChangeListener: each region change
 * triggers PostVehicleMessageActivity.buildContent, so the generated message picks up the new
 * region.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.widget.RegionSelector;

final class VehicleRegionSelectListener implements RegionSelector.OnRegionSelectedListener {
    final PostVehicleMessageActivity activity;

    VehicleRegionSelectListener(
            final PostVehicleMessageActivity postVehicleMessageActivity) {
        activity = postVehicleMessageActivity;
    }

    @Override
    public final void onRegionChanged() {
        PostVehicleMessageActivity.buildContent(this.activity);
    }
}
