/*
 * Spinner listener that stores the chosen length position in PostVehicleMessageActivity's
 * lengthIndex and rebuilds the message text through the activity's static buildContent.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class VehicleLengthSelectListener implements AdapterView.OnItemSelectedListener
{
    final PostVehicleMessageActivity activity;
    
    VehicleLengthSelectListener(final PostVehicleMessageActivity postVehicleMessageActivity) {
        this.activity = postVehicleMessageActivity;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int lengthIndex, final long id) {
        // Positions at or beyond lengthOptions.length are ignored entirely, which keeps
        // lengthIndex a valid index into that array for buildContent.
        if (lengthIndex < this.activity.lengthOptions.length) {
            this.activity.lengthIndex = lengthIndex;
            PostVehicleMessageActivity.buildContent(this.activity);
        }
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
