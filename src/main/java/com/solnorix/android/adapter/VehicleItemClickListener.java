/*
 * Row click handler for the garage vehicle list that reads the adapter's selectable flag at click
 * time. In selection mode it flips the row's check box, copies the new state into the record and
 * reports it to any selection listener. Otherwise it opens the record's details.
 */
package com.solnorix.android.adapter;

import android.view.View;

import com.solnorix.android.model.ExtendedRecord;

final class VehicleItemClickListener implements View.OnClickListener {
    final GarageVehicleListAdapter adapter;
    final GarageVehicleListAdapter.VehicleViewHolder holder;
    final ExtendedRecord item;
    final int position;

    VehicleItemClickListener(GarageVehicleListAdapter adapter, GarageVehicleListAdapter.VehicleViewHolder holder, ExtendedRecord item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.selectable) {
            // The check box state changes first and the record copies it, so the two stay equal
            // after every click.
            holder.checkBox.setSelected(!holder.checkBox.isSelected());
            item.checked = holder.checkBox.isSelected();
            if (adapter.selectionListener != null) adapter.selectionListener.onResult(item.checked);
        } else {
            GarageVehicleListAdapter.showVehicleDetails(adapter, item);
        }
    }
}
