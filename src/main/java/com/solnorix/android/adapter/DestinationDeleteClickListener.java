/*
 * Delete button handler that removes the destination at its stored position from the adapter's
 * list, redraws the list, then tells the adapter's delete listener.
 */
package com.solnorix.android.adapter;

import android.view.View;

final class DestinationDeleteClickListener implements View.OnClickListener {
    final DestinationListAdapter adapter;
    final int position;

    DestinationDeleteClickListener(DestinationListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.destinations.remove(position);
        adapter.notifyDataSetChanged();
        // setOnDeleteListener must have been called before any delete button is clicked.
        adapter.listener.onDelete();
    }
}
