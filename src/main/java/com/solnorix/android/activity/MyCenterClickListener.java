/*
 * Click handler that opens MyCenterActivity for a logged-on user and logs the selection at debug
 * level. Otherwise it shows the short not-logged toast.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.app.WuliuQQApplication;
import com.evlatia.common.R;

final class MyCenterClickListener implements View.OnClickListener {
    final ConsignorManageTabActivity activity;

    MyCenterClickListener(ConsignorManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!WuliuQQApplication.isLoggedOn()) {
            Toast.makeText(activity, activity.getString(R.string.not_logged), Toast.LENGTH_SHORT).show();
        } else {
            // This line only reads the profile string resource for the log, so it affects debug
            // output and not navigation.
            Log.d("ConsignorManageTabActivity", "selected " + activity.getString(R.string.profile));
            activity.startActivity(new Intent(activity, MyCenterActivity.class));
        }
    }
}
