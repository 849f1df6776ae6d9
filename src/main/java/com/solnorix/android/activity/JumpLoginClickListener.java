/*
 * Lets the user skip login. Tapping the jump link recolors it, records a preference flag and opens
 * the consignor dashboard without any credentials.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnorix.commons.app.AppPreferences;
import com.evlatia.common.R;

final class JumpLoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    JumpLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((TextView) this.activity.findViewById(R.id.jumpLoginTextView)).setTextColor(
                this.activity.getResources().getColor(R.color.text_color2));
        // The preference flag is written before the dashboard starts, and the login screen itself
        // is not finished here.
        AppPreferences.putBoolean2("isJumpChooseLoginActivity", true);
        Intent intent = new Intent(this.activity, ConsignorDashboardActivity.class);
        this.activity.startActivity(intent);
    }
}
