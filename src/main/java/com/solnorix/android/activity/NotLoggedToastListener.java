/*
 * Click handler owned by a balance task that reacts only when no user is logged on. It then shows
 * the not-logged toast through the task's activity; a click from a logged-on user does nothing.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

final class NotLoggedToastListener implements View.OnClickListener {
    final ConsignorManageBalanceTask host;

    NotLoggedToastListener(ConsignorManageBalanceTask host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (!WuliuQQApplication.isLoggedOn()) {
            Toast.makeText(host.activity, host.activity.getString(R.string.not_logged), Toast.LENGTH_SHORT).show();
        }
    }
}
