/*
 * Stores in lengthCode the vehicle length option that matches the selected spinner position in the
 * vehicle conditions activity.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.data.SearchOptions;

final class MsgboardVehicleLengthSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MsgboardVehicleConditionsActivity activity;

    MsgboardVehicleLengthSpinnerListener(MsgboardVehicleConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The option array needs an entry for every spinner position, and clearing the selection
        // leaves lengthCode unchanged.
        activity.lengthCode = SearchOptions.VEHICLE_LENGTH_OPTIONS[position];
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
