/*
 * Sends clicks on its view to the activity's onBackPressed, the same exit used by the cancel and
 * confirm listeners.
 */
package com.solnorix.android.activity;

import android.view.View;

final class VehicleFilterBackClickListener implements View.OnClickListener {
   final VehicleFilterActivity activity;

   VehicleFilterBackClickListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
