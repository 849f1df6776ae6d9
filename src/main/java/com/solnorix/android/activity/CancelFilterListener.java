/*
 * Handles the filter screen's cancel button. It reports RESULT_CANCELED to the caller, hides the
 * header and leaves through the back navigation.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;

import com.evlatia.common.R;

final class CancelFilterListener implements View.OnClickListener {
   final VehicleFilterActivity activity;

   CancelFilterListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // The filter in AppState is left untouched.
      this.activity.setResult(Activity.RESULT_CANCELED);
      // The header is hidden before leaving, the same way the confirm path does it.
      this.activity.findViewById(R.id.header).setVisibility(View.INVISIBLE);
      this.activity.onBackPressed();
   }
}
