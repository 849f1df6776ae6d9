/*
 * Switches the vehicle list between its three filters. Any pending load is cancelled and the
 * selection cleared before filterMode changes, so no selection from one list carries into the
 * other.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.evlatia.common.R;

final class VehicleFilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final VehicleListActivity activity;
  VehicleFilterCheckedListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.cancelLoading();
    activity.clearSelection();
    // Mode 0 only hides the empty text and resets the list; it starts no load.
    if(checkedId == R.id.all_vehicle) {
      activity.filterMode = 0;
      activity.noDataText.setVisibility(View.GONE);
      activity.resetList();
    } else if(checkedId == R.id.already_open_vehicle) {
      activity.filterMode = 1;
      activity.noDataText.setVisibility(View.GONE);
      activity.unopenedList.setVisibility(View.GONE);
      activity.openedList.setVisibility(View.VISIBLE);
      activity.resetList();
      activity.loadVehicles();
    } else if(checkedId == R.id.not_open_vehicle) {
      activity.filterMode = 2;
      activity.noDataText.setVisibility(View.GONE);
      // The unopened filter also hides the selection tip layout. It starts loading before it
      // resets the list, the reverse of the opened branch's order.
      activity.selectTipLayout.setVisibility(View.GONE);
      activity.unopenedList.setVisibility(View.VISIBLE);
      activity.openedList.setVisibility(View.GONE);
      activity.loadVehicles();
      activity.resetList();
    }

  }

}
