/*
 * Selection listener for the add-vehicle screen that empties the plate number field whenever a
 * spinner item is chosen.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class ClearPlateOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final AddVehicleActivity activity;

    ClearPlateOnItemSelectedListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Runs on every selection, so a plate typed before the choice changes is discarded and
        // must be entered again.
        activity.plateNumberEdit.setText("");
    }
}
