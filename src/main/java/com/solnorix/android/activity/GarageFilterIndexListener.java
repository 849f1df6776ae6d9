/*
 * Records the position picked in a filter spinner into
 * MyGarageFilterActivity.activeConfig.selection. An empty selection leaves the stored value
 * unchanged.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class GarageFilterIndexListener implements
        AdapterView.OnItemSelectedListener {
    
    GarageFilterIndexListener(final MyGarageFilterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> parent,
            final View view,
            final int position, final long id) {
        // Whichever config is active at the moment of selection receives the position.
        this.activity.activeConfig.selection = position;
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
    
    final MyGarageFilterActivity activity;
    
}
