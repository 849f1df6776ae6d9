/*
 * Replaces the filter screen with OnlineGarageActivity. The new screen starts and the filter
 * activity finishes, so back does not return to it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class OpenGarageListener implements View.OnClickListener {
   final VehicleFilterActivity activity;

   OpenGarageListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(this.activity, OnlineGarageActivity.class);
      this.activity.startActivity(intent);
      this.activity.finish();
   }
}
