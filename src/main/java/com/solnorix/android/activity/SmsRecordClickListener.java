/*
 * Click handler on the management tab that opens SmsRecordActivity, with no login check and no
 * extras on the intent.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class SmsRecordClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    SmsRecordClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, SmsRecordActivity.class));
    }
}
