/*
 * Region selector callback that rebuilds PostVehicleMessageActivity's message text through
 * buildContent whenever the selected region changes, so the text follows the new region.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.widget.RegionSelector;

final class VehicleRegionChangeListener implements RegionSelector.OnRegionSelectedListener {
    final PostVehicleMessageActivity activity;

    VehicleRegionChangeListener(
            final PostVehicleMessageActivity postVehicleMessageActivity) {
        activity = postVehicleMessageActivity;
    }

    @Override
    public final void onRegionChanged() {
        PostVehicleMessageActivity.buildContent(this.activity);
    }
}
