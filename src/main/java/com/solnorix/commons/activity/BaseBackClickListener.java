/*
 * Routes a click on the back view to the activity's onBackPressed, so the button acts like the
 * hardware back key.
 */
package com.solnorix.commons.activity;

import android.view.View;

final class BaseBackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BaseBackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

}
