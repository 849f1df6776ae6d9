/*
 * Handles the two buttons of the dialog shown after a successful submission: one opens the
 * insurance history, the other returns to ConsignorDashboardActivity, and both reset the shared
 * InsuranceItem and finish FreightInfoActivity.
 */
package com.solnorix.android.activity.insurance;

import android.content.Intent;

import com.solnorix.android.activity.ConsignorDashboardActivity;
import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.state.AppState;
import com.solnorix.a.callback.StartStopCallback;

final class InsuranceSuccessDialogListener extends StartStopCallback {
    final SubmitInsuranceTask activity;

    InsuranceSuccessDialogListener(SubmitInsuranceTask activity) {
        this.activity = activity;
    }

    public void onStart() {
        // activity.activity.activity walks from the SubmitInsuranceTask through its
        // SubmitInsuranceClickListener to the FreightInfoActivity.
        activity.activity.activity.startActivity(new Intent(activity.activity.activity, InsuranceHistoryActivity.class));
        AppState.setVehicleInfo(new InsuranceItem());
        activity.activity.activity.finish();
    }

    public void onStop() {
        Intent intent = new Intent(activity.activity.activity, ConsignorDashboardActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing dashboard instead of
        // stacking a new one on them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.activity.activity.startActivity(intent);
        AppState.setVehicleInfo(new InsuranceItem());
        activity.activity.activity.finish();
    }
}
