/*
 * Skip-login handler: it recolors the tapped text, stores isJumpChooseLoginActivity as true, opens
 * ConsignorDashboardActivity and finishes the chooser so Back does not return to it.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnorix.commons.app.AppPreferences;
import com.evlatia.common.R;

final class ChooseLoginJumpClickListener implements View.OnClickListener {

    final ChooseLoginActivity activity;

    ChooseLoginJumpClickListener(ChooseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((TextView) activity.findViewById(R.id.jumpLoginTextView))
                .setTextColor(activity.getResources().getColor(R.color.text_color2));
        // The flag is written before the dashboard starts, so it is already set by the time the
        // next screen runs.
        AppPreferences.putBoolean2("isJumpChooseLoginActivity", true);
        Intent intent = new Intent(activity, ConsignorDashboardActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

}
