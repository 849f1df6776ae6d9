/*
 * Spinner listener that stores the chosen truck type position in PostVehicleMessageActivity's
 * truckTypeIndex and rebuilds the message text through the static buildContent.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class VehicleTypeSelectListener implements AdapterView.OnItemSelectedListener
{
    final PostVehicleMessageActivity activity;
    
    VehicleTypeSelectListener(final PostVehicleMessageActivity postVehicleMessageActivity) {
        this.activity = postVehicleMessageActivity;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int truckTypeIndex, final long id) {
        // Positions at or beyond truckTypeOptions.length change nothing, so truckTypeIndex stays a
        // valid index into that array when buildContent reads it.
        if (truckTypeIndex < this.activity.truckTypeOptions.length) {
            this.activity.truckTypeIndex = truckTypeIndex;
            PostVehicleMessageActivity.buildContent(this.activity);
        }
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
