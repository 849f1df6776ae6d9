/*
 * Opens the add-vehicle screen on click, starting AddVehicleActivity from the owning
 * MyCarbarnActivity with an explicit intent that carries no extras.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class AddVehicleClickListener implements View.OnClickListener {
    
    AddVehicleClickListener(final MyCarbarnActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        final Intent intent =
                new Intent(this.activity, AddVehicleActivity.class);
        this.activity.startActivity(intent);
    }
    
    final MyCarbarnActivity activity;
    
}
