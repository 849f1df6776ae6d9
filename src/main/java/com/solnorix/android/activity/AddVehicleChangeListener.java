/*
 * Reacts to a destination being deleted from the adapter by setting the activity's destination
 * grid visibility. The grid is hidden when destinationIds is empty and shown otherwise, so after
 * each delete its visibility follows the current list size.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.adapter.DestinationListAdapter;

final class AddVehicleChangeListener
        implements DestinationListAdapter.DestinationDeleteListener {

    final AddVehicleActivity activity;

    AddVehicleChangeListener(AddVehicleActivity addvehicleactivity) {
        activity = addvehicleactivity;
    }

    @Override
    public final void onDelete() {
        // An empty grid is GONE, so it takes no space.
        if (activity.destinationIds.size() == 0) {
            activity.destinationGridView.setVisibility(View.GONE);
            return;
        }
        else {
            activity.destinationGridView.setVisibility(View.VISIBLE);
            return;
        }
    }
}
