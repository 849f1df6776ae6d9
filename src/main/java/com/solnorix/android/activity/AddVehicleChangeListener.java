package com.solnorix.android.activity;

import com.solnorix.android.adapter.DestinationListAdapter;

/**
 * Keeps the destination grid visible only while destinations remain.
 */
final class AddVehicleChangeListener
        implements DestinationListAdapter.DestinationDeleteListener {

    final AddVehicleActivity activity;

    AddVehicleChangeListener(AddVehicleActivity addvehicleactivity) {
        activity = addvehicleactivity;
    }

    @Override
    public final void onDelete() {
        // 8 is GONE, so an empty grid takes no space. 0 is VISIBLE.
        if (activity.destinationIds.size() == 0) {
            activity.destinationGridView.setVisibility(8);
            return;
        }
        else {
            activity.destinationGridView.setVisibility(0);
            return;
        }
    }
}
