/*
 * Click handler that opens RechargeCenterActivity with catalogId "8" and a fixed title for topping
 * up insurance fees. Both extras are put as Strings, and no login check is made.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class RechargeInsuranceClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    RechargeInsuranceClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, RechargeCenterActivity.class);
        intent.putExtra("catalogId", "8");
        intent.putExtra("title", "充值保费");
        activity.startActivity(intent);
    }
}
