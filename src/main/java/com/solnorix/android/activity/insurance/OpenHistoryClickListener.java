/*
 * Opens InsuranceHistoryActivity from the protocol screen, then replaces the shared InsuranceItem
 * in AppState with an empty one; the protocol activity itself stays open.
 */
package com.solnorix.android.activity.insurance;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.model.InsuranceItem;
import com.solnorix.android.state.AppState;

final class OpenHistoryClickListener implements View.OnClickListener {
    final InsuranceProtocolActivity activity;

    OpenHistoryClickListener(InsuranceProtocolActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        activity.startActivity(new Intent(activity, InsuranceHistoryActivity.class));
        AppState.setVehicleInfo(new InsuranceItem());
    }
}
