/*
 * Click handler that opens IdCardListActivity only when a user is logged on. Otherwise it shows
 * the short not-logged toast and stays on the tab.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.android.activity.idcheck.IdCardListActivity;
import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

final class IdCardListClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    IdCardListClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Login is checked on every click rather than when the listener is created, so the outcome
        // follows the current session.
        if (!WuliuQQApplication.isLoggedOn()) {
            Toast.makeText(activity, activity.getString(R.string.not_logged), Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(new Intent(activity, IdCardListActivity.class));
        }
    }
}
