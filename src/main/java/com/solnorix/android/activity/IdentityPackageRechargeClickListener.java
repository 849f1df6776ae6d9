/*
 * Click handler that opens RechargeCenterActivity with catalogId "1" and a fixed title for buying
 * an identity card package.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class IdentityPackageRechargeClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    IdentityPackageRechargeClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, RechargeCenterActivity.class);
        // The catalog id is put as a String extra, so it arrives as a String rather than an int.
        intent.putExtra("catalogId", "1");
        intent.putExtra("title", "购买身份证套餐");
        activity.startActivity(intent);
    }
}
