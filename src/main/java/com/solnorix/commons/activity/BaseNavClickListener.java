/*
 * Forwards a click on the navigation view to BaseActivity.onNavClick and leaves the outcome to the
 * activity's implementation.
 */
package com.solnorix.commons.activity;

import android.view.View;

final class BaseNavClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BaseNavClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onNavClick();
    }
}
