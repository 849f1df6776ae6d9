/*
 * Recolors the register text as feedback, then replaces the chooser with LoginActivity. Unlike the
 * skip handler it writes no preference, so the stored skip flag stays as it was.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlatia.common.R;

final class ChooseLoginWebRegisterClickListener implements View.OnClickListener {

    final ChooseLoginActivity activity;

    ChooseLoginWebRegisterClickListener(ChooseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((TextView) activity.findViewById(R.id.useWebRegisterTextView))
                .setTextColor(activity.getResources().getColor(R.color.text_color2));
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        // Finishing removes the chooser from the back stack.
        activity.finish();
    }

}
