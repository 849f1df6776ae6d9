/*
 * Click handler for the svip row that shows the not-logged-in toast when no user is logged on.
 * When a user is logged on, the click has no visible effect here.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

final class ConsignorManageSvipClickListener implements View.OnClickListener {

    /**
     * Kept to reach the task's activity, which supplies the toast's context and string.
     */
    final ConsignorManageBalanceTask owner;

    ConsignorManageSvipClickListener(ConsignorManageBalanceTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (!WuliuQQApplication.isLoggedOn()) {
            Toast.makeText(
                    owner.activity,
                    owner.activity.getString(R.string.not_logged),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }

}
