/*
 * Delete-button handler for one destination-city chip. It removes the chip from destinationGrid
 * and drops its entry from longConfig.destinationCityIds, whose keys are the chip views.
 */
package com.solnorix.android.activity;

import android.view.View;

final class GarageCityRemoveListener implements View.OnClickListener {
    
    GarageCityRemoveListener(final GarageCitySelectCallback owner,
            final View view) {
        this.owner = owner;
        this.view = view;
    }
    
    @Override
    public final void onClick(final View v) {
        this.owner.activity.destinationGrid.removeView(this.view);
        // The containsKey guard covers a chip view that was never put into the map.
        if (this.owner.activity.longConfig.destinationCityIds.containsKey(this.view)) {
            this.owner.activity.longConfig.destinationCityIds.remove(this.view);
        }
    }
    
    final GarageCitySelectCallback owner;
    
    final View view;
    
}
