/*
 * Cancel button for MsgboardVehicleConditionsActivity. It reports RESULT_CANCELED to the caller
 * and closes the screen, leaving FilterStore untouched.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;

final class MsgboardCancelClickListener implements View.OnClickListener {
    
    MsgboardCancelClickListener(final MsgboardVehicleConditionsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View v) {
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
    
    final MsgboardVehicleConditionsActivity activity;
    
}
