/*
 * Click handler that opens InsuranceHistoryActivity, then replaces the shared vehicle info in
 * AppState with a new empty InsuranceItem.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.activity.insurance.InsuranceHistoryActivity;
import com.solnorix.android.state.AppState;
import com.solnorix.android.model.InsuranceItem;

final class InsuranceHistoryClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    InsuranceHistoryClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, InsuranceHistoryActivity.class));
        // The reset follows the launch request. Because startActivity returns before the new
        // screen starts, that screen sees the empty item.
        AppState.setVehicleInfo(new InsuranceItem());
    }
}
