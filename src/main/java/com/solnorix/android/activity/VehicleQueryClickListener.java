/*
 * On click, sends the current vehicle's id and mobile to locateVehicle when the detail reports it
 * opened, or to submitVehicleAction otherwise. Without a vehicleDetail nothing happens.
 */
package com.solnorix.android.activity;

import android.view.View;

import java.util.HashMap;

final class VehicleQueryClickListener implements View.OnClickListener {
   final VehicleDetailsActivity activity;

   VehicleQueryClickListener(VehicleDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      if (this.activity.vehicleDetail != null) {
         // A fresh map is built on each click, so neither call sees keys from an earlier query.
         HashMap params = new HashMap<>();
         params.put("vehicleId", this.activity.vehicleDetail.getVehicleId());
         params.put("mobile", this.activity.vehicleDetail.getMobile());
         if (this.activity.vehicleDetail.isOpened()) {
            this.activity.locateVehicle(params);
         } else {
            this.activity.submitVehicleAction(params);
         }
      }

   }
}
