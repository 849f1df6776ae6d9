package com.solnorix.android.activity;

import android.view.View;

import com.evlatia.common.R;

final class CancelFilterListener implements View.OnClickListener {
   final VehicleFilterActivity activity;

   CancelFilterListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // 0 is RESULT_CANCELED; the filter in AppState is left untouched.
      this.activity.setResult(0);
      this.activity.findViewById(R.id.header).setVisibility(4);
      this.activity.onBackPressed();
   }
}
