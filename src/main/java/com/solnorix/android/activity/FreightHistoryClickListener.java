/*
 * Click handler that opens FreightHistoryListActivity for a logged-on user. Otherwise it shows a
 * short not-logged toast without navigating.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

final class FreightHistoryClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    FreightHistoryClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Login state is read at click time, so a user who logs on later gets through on the next
        // tap without the listener being rebuilt.
        if (!WuliuQQApplication.isLoggedOn()) {
            Toast.makeText(activity, activity.getString(R.string.not_logged), Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(new Intent(activity, FreightHistoryListActivity.class));
        }
    }
}
