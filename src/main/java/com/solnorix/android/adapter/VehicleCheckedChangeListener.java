/*
 * Keeps a LocatableVehicleListAdapter's checked states, selected vehicles and select-all box in
 * step when one row's check box changes.
 */
package com.solnorix.android.adapter;

import android.widget.CompoundButton;

import com.solnorix.android.model.Record;

final class VehicleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  final LocatableVehicleListAdapter adapter;
  final int position;
  final Record vehicle;

  VehicleCheckedChangeListener(LocatableVehicleListAdapter adapter, int position, Record vehicle) {
    this.adapter = adapter;
    this.position = position;
    this.vehicle = vehicle;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Both maps are keyed by the position captured when the listener was made, so a checked
    // vehicle is stored under that position.
    adapter.checkedStates.put(position, isChecked);
    if (isChecked) {
      adapter.vehicleMap.put(position, vehicle);
    } else {
      if (adapter.vehicleMap.containsKey(position)) {
        adapter.vehicleMap.remove(position);
      }
    }

    // Unchecking any row clears select-all at once, without looking at other rows.
    if (!isChecked) {
      adapter.checkAll.setChecked(false);
    } else {
      // Select-all turns on only when every row has a stored state and none is false; positions
      // never toggled aren't in the map.
      if (!adapter.checkedStates.containsValue(false)
          && adapter.checkedStates.size() >= adapter.getCount()) {
        adapter.checkAll.setChecked(true);
      }
    }
  }
}
