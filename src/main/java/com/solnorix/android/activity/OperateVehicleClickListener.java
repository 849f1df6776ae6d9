/*
 * Opens the vehicle operation screen for a result with request code 0, so the location record list
 * receives the outcome in its result callback.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class OperateVehicleClickListener implements View.OnClickListener {
  final VehicleLocationRecordListActivity activity;
  OperateVehicleClickListener(VehicleLocationRecordListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    activity.startActivityForResult(new Intent(activity, VehicleOperateActivity.class), 0);
  }

}
