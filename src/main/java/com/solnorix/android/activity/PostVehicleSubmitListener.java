/*
 * Click handler that hands the click to PostVehicleMessageActivity.handleExit, so the activity
 * decides how exiting behaves.
 */
package com.solnorix.android.activity;

import android.view.View;

final class PostVehicleSubmitListener implements View.OnClickListener {
    final PostVehicleMessageActivity activity;

    PostVehicleSubmitListener(
            final PostVehicleMessageActivity postVehicleMessageActivity) {
        activity = postVehicleMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleExit();
    }
}
