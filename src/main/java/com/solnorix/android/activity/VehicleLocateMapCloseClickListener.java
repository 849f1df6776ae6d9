/*
 * Closes the vehicle locate map screen by finishing its activity when the close view is tapped.
 */
package com.solnorix.android.activity;

import android.view.View;

final class VehicleLocateMapCloseClickListener implements View.OnClickListener {
  final VehicleLocateMapActivity activity;
  VehicleLocateMapCloseClickListener(VehicleLocateMapActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
