package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class AddVehicleClickListener2 implements View.OnClickListener {
  final VehicleListActivity activity;
  AddVehicleClickListener2(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    // Request code 0 marks this launch for the activity's result callback.
    activity.startActivityForResult(new Intent(activity, AddVehicleActivity.class), 0);
  }

}
