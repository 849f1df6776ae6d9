/*
 * Cancels the conditions screen: it reports RESULT_CANCELED to the caller and closes without
 * changing any FilterStore value.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;

final class MsgboardConditionsCancelListener implements View.OnClickListener {
    final MsgboardConditionsActivity activity;

    MsgboardConditionsCancelListener(MsgboardConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
