/*
 * Opens the add-vehicle screen with request code 0, so the vehicle list gets the result back
 * through its result callback.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class VehicleListAddVehicleClickListener implements View.OnClickListener {
  final VehicleListActivity activity;
  VehicleListAddVehicleClickListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    activity.startActivityForResult(new Intent(activity, AddVehicleActivity.class), 0);
  }

}
