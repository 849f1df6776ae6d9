/*
 * Click handler that only finishes ChooseCalledActivity, which returns to the screen beneath it on
 * the back stack.
 */
package com.solnorix.android.activity;

import android.view.View;

final class ChooseCalledFinishClickListener implements View.OnClickListener {

    final ChooseCalledActivity activity;

    ChooseCalledFinishClickListener(ChooseCalledActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
