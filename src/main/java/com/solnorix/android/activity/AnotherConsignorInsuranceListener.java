/*
 * Click handler that opens the insurance protocol screen on top of the consignor category tab
 * activity. It uses that activity both as the launch context and as the one that starts the new
 * screen.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

import com.solnorix.android.activity.insurance.InsuranceProtocolActivity;

final class AnotherConsignorInsuranceListener implements View.OnClickListener {
    final AnotherConsignorCategoryTabActivity activity2;

    AnotherConsignorInsuranceListener(final AnotherConsignorCategoryTabActivity activity) {
        this.activity2 = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity2.startActivity(new Intent(activity2, InsuranceProtocolActivity.class));
    }
}
