/*
 * Click handler that opens MoreActivity from the management tab, with no login check and no
 * extras.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class MoreClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    MoreClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, MoreActivity.class));
    }
}
