/*
 * Removes a start-place row from AddVehicleActivity's layout when the row is tapped, and drops
 * that row's entry from startPlaceMap, which is keyed by the row view.
 */
package com.solnorix.android.activity;

import android.view.View;

final class RemoveVehicleClickListener implements View.OnClickListener {

    final AddVehicleActivity activity;

    final View view;

    RemoveVehicleClickListener(AddVehicleActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        activity.startPlaceLayout.removeView(this.view);
        if (this.activity.startPlaceMap.containsKey(this.view)) {
            this.activity.startPlaceMap.remove(this.view);
        }
    }

}
