/*
 * Click handler that opens RechargeCenterActivity with catalogId "15" and a fixed title for
 * topping up call fees. Both extras are put as Strings, and no login check is made.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class RechargeCallFeeClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    RechargeCallFeeClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, RechargeCenterActivity.class);
        intent.putExtra("catalogId", "15");
        intent.putExtra("title", "充值通讯费");
        activity.startActivity(intent);
    }
}
