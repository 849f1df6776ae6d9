/*
 * Locates one vehicle and, after the base success handling, reloads the activity's vehicle list
 * through loadVehicles.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Payment;
import com.solnorix.android.request.LocateVehicleTask;

final class VehicleDetailRequestTask extends LocateVehicleTask {
  final VehicleDetailRequestClickListener owner;
  VehicleDetailRequestTask(VehicleDetailRequestClickListener owner, Activity activity) {
    super(activity);
    this.owner = owner;
  }
  @Override
  protected final void onSucceed(Payment result) {
    super.onSucceed(result);
    owner.activity.loadVehicles();
  }
}
