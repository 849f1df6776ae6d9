/*
 * Opens AddVehicleActivity with launch_mode 1 and the current vehicleDetail under detailsInfo,
 * then waits for a result.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class OpenAddVehicleListener implements View.OnClickListener {
   final VehicleDetailsActivity activity;

   OpenAddVehicleListener(VehicleDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.activity, AddVehicleActivity.class);
      Bundle bundle = new Bundle();
      intent.putExtra("launch_mode", 1);
      bundle.putSerializable("detailsInfo", this.activity.vehicleDetail);
      intent.putExtras(bundle);
      // Request code 1 is the value the activity's result handling must match to recognise this
      // return.
      this.activity.startActivityForResult(intent, 1);
   }
}
