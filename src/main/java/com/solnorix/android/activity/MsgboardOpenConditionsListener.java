/*
 * Opens the conditions screen with request code 2, after setting needRefresh and stopping the
 * activity's timers.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class MsgboardOpenConditionsListener implements View.OnClickListener {
    final MsgboardActivity2 activity;

    MsgboardOpenConditionsListener(MsgboardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.needRefresh = true;
        activity.stopTimers();
        Intent intent = new Intent(activity, MsgboardConditionsActivity.class);
        activity.startActivityForResult(intent, 2);
    }
}
