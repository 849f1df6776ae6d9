/*
 * Adapter callback that reloads the activity's vehicles when the adapter reports a confirmation.
 */
package com.solnorix.android.activity;

import com.solnorix.android.adapter.LocatableVehicleListAdapter;

final class VehicleListRefreshCallback implements LocatableVehicleListAdapter.Callback {
  final VehicleListActivity activity;
  VehicleListRefreshCallback(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onConfirm() {
    activity.loadVehicles();
  }

}
