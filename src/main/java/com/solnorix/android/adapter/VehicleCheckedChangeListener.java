package com.solnorix.android.adapter;

import android.widget.CompoundButton;

import com.solnorix.android.model.Record;

final class VehicleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  final LocatableVehicleListAdapter page;
  final int position;
  final Record vehicle;

  VehicleCheckedChangeListener(LocatableVehicleListAdapter page, int position, Record vehicle) {
    this.page = page;
    this.position = position;
    this.vehicle = vehicle;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Stored before the select-all check so containsValue sees this change.
    page.checkedStates.put(position, isChecked);
    if (isChecked) {
      page.vehicleMap.put(position, vehicle);
    } else {
      if (page.vehicleMap.containsKey(position)) {
        page.vehicleMap.remove(position);
      }
    }

    if (!isChecked) {
      page.checkAll.setChecked(false);
    } else {
      // Select-all turns on only when no stored state is false; positions never toggled aren't in
      // the map.
      if (!page.checkedStates.containsValue(false)) {
        page.checkAll.setChecked(true);
      }
    }
  }
}
