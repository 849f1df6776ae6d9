/*
 * Submits the add-vehicle form when its button is clicked, but only after validateInput passes,
 * and takes a different submit path depending on the activity's launch mode.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.task.RequestParams;

final class AddVehicleSubmitListener implements View.OnClickListener {
    final AddVehicleActivity activity;

    AddVehicleSubmitListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Launch mode 1 sends the modify parameters through an asynchronous AuthSubmitCallback,
        // and any other mode calls submitVehicle directly.
        if (activity.launchMode == 1) {
            if (AddVehicleActivity.validateInput(activity)) {
                new AuthSubmitCallback(this, activity).execute(new RequestParams[]{new RequestParams(AddVehicleActivity.buildModifyParams(activity))});
            }
        } else {
            if (AddVehicleActivity.validateInput(activity)) {
                AddVehicleActivity.submitVehicle(activity);
            }
        }
    }
}
