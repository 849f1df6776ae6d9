/*
 * Opens the location record list for a tapped vehicle, but only in normal mode and only for an
 * enabled record.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnorix.android.model.Record;

final class VehicleItemClickListener implements AdapterView.OnItemClickListener {
  final VehicleListActivity activity;
  VehicleItemClickListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The row id, not its position, indexes openedVehicles. ListView reports -1 for header and
    // footer rows, and the id check skips those.
    if(activity.normalMode && id >= 0) {
      Record record = activity.openedVehicles.get((int)id);
      if(record != null && record.isEnabled()) {
        Intent intent = new Intent(activity, VehicleLocationRecordListActivity.class);
        intent.putExtra("vehicle", record);
        activity.startActivity(intent);
      }
    }
  }

}
