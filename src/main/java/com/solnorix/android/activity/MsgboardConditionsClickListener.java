/*
 * Opens the conditions screen for the Msgboard activity and waits for its result under request
 * code 2, which keeps it apart from the province selector's code 0.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class MsgboardConditionsClickListener implements View.OnClickListener {

    final MsgboardActivity activity;

    MsgboardConditionsClickListener(MsgboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, MsgboardConditionsActivity.class);
        this.activity.startActivityForResult(intent, 2);
    }
}
