/*
 * Closes the shared VehicleDetailsActivity result dialog on click; the isShowing check makes a
 * click on an already closed dialog do nothing.
 */
package com.solnorix.android.activity;

import android.view.View;

final class VehicleDetailsDismissListener implements android.view.View.OnClickListener {
    final VehicleDetailsActivity activity;

    VehicleDetailsDismissListener(VehicleDetailsActivity vehicledetailsactivity) {
        activity = vehicledetailsactivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.dialog.isShowing())
            activity.dialog.dismiss();
    }
}
