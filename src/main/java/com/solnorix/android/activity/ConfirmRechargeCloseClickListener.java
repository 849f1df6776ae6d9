/*
 * Close button handler that finishes ConfirmRechargeActivity without submitting anything or
 * opening the payment screen.
 */
package com.solnorix.android.activity;

import android.view.View;

final class ConfirmRechargeCloseClickListener implements View.OnClickListener {

    final ConfirmRechargeActivity activity;

    ConfirmRechargeCloseClickListener(ConfirmRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
