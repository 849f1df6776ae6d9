/*
 * Listener held by ConsignorManageBalanceTask. For a logged-out user it shows a short not-logged
 * toast on the task's activity; for a logged-on user it does nothing.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

final class NotLoggedWarningListener implements View.OnClickListener {
    final ConsignorManageBalanceTask host;

    NotLoggedWarningListener(ConsignorManageBalanceTask host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (!WuliuQQApplication.isLoggedOn()) {
            Toast.makeText(host.activity, host.activity.getString(R.string.not_logged), Toast.LENGTH_SHORT).show();
        }
    }
}
