/*
 * Closes the activity's shared boxDialog when its view is clicked, without touching any selection
 * itself.
 */
package com.solnorix.android.activity;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
   final VehicleFilterActivity activity;

   DismissDialogListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.boxDialog.dismiss();
   }
}
