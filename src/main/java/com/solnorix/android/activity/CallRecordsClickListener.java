/*
 * Click handler on the management tab that opens CallRecordsActivity, with no login check and no
 * extras on the intent.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class CallRecordsClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    CallRecordsClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, CallRecordsActivity.class));
    }
}
