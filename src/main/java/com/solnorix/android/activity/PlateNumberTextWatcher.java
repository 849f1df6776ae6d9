/*
 * Watches the plate-number field of AddVehicleActivity. A five-character entry triggers
 * queryVehicle and any other length resets the vehicle info, and the text is rewritten in upper
 * case by clearing and re-appending it.
 */
package com.solnorix.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PlateNumberTextWatcher implements TextWatcher {

    final AddVehicleActivity activity;

    PlateNumberTextWatcher(AddVehicleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start,
                                        int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start,
                                    int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = editable.toString();
        // modify mode hides the plate input: clearing it must not wipe the vehicle being edited
        if (activity.launchMode == 1) {
            // Returning here when launchMode is 1 means neither the query, the reset nor the
            // upper-casing runs.
            return;
        }
        if (s.length() == 5) {
            AddVehicleActivity.queryVehicle(this.activity, s);
        } else {
            AddVehicleActivity.resetVehicleInfo(this.activity);
        }
        // Clearing and re-appending re-enters this method; the state steps through 0 -> 1 -> 2 -> 0
        if (activity.selectedIndex == 0) {
            activity.lastPlateNumber = s.toUpperCase();
            activity.selectedIndex = s.equals("") ? 0 : 1;
            editable.clear();
        } else if (activity.selectedIndex == 1) {
            activity.selectedIndex = 2;
            editable.append(activity.lastPlateNumber);
        } else {
            activity.selectedIndex = 0;
        }
    }

}
