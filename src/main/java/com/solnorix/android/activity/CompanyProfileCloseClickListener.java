/*
 * Close button handler that finishes CompanyProfileActivity and returns to the previous screen on
 * the back stack.
 */
package com.solnorix.android.activity;

import android.view.View;

final class CompanyProfileCloseClickListener implements View.OnClickListener {

    final CompanyProfileActivity activity;

    CompanyProfileCloseClickListener(CompanyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
