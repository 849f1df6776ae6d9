/*
 * Delete-button handler for one city chip in MsgboardVehicleConditionsActivity. It removes the
 * chip from placeLayout and its entry from viewIds, which is keyed by chip view.
 */
package com.solnorix.android.activity;

import android.view.View;

final class MsgboardCityRemoveListener implements View.OnClickListener {
    
    MsgboardCityRemoveListener(
            final MsgboardCitySelectCallback owner, final View view) {
        this.owner = owner;
        this.view = view;
    }
    
    @Override
    public final void onClick(final View v) {
        this.owner.activity.placeLayout.removeView(this.view);
        // A refused chip was never put into viewIds, so the guard skips the map for it.
        if (this.owner.activity.viewIds.containsKey(this.view)) {
            this.owner.activity.viewIds.remove(this.view);
        }
    }
    
    final MsgboardCitySelectCallback owner;
    
    final View view;
    
}
