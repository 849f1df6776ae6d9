/*
 * Buttons of the balance-load failure dialog: one calls requestProtocol on
 * InsuranceProtocolActivity to try again, the other finishes that activity.
 */
package com.solnorix.android.activity.insurance;

import com.solnorix.a.callback.StartStopCallback;

final class RemainingPremiumDialogListener extends StartStopCallback {

    final RemainingPremiumTask activity;

    RemainingPremiumDialogListener(RemainingPremiumTask activity) {
        this.activity = activity;
    }

    public void onStart() {
        activity.activity.requestProtocol();
    }

    public void onStop() {
        activity.activity.finish();
    }
}
