/*
 * Selection listener bound to the add-vehicle screen: any item selection wipes the plate number
 * field, and clearing the selection does nothing.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class ClearVehicleNumberListener implements AdapterView.OnItemSelectedListener {
    final AddVehicleActivity activity;

    ClearVehicleNumberListener(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Text typed into the plate field before the choice changes is thrown away here.
        activity.plateNumberEdit.setText("");
    }
}
