/*
 * Stores in typeCode the vehicle type option that matches the selected spinner position in the
 * vehicle conditions activity.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.data.SearchOptions;

final class MsgboardVehicleTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MsgboardVehicleConditionsActivity activity;

    MsgboardVehicleTypeSpinnerListener(MsgboardVehicleConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The option array needs an entry for every spinner position, and clearing the selection
        // leaves typeCode unchanged.
        activity.typeCode = SearchOptions.VEHICLE_TYPE_OPTIONS[position];
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
