/*
 * Closes the InsuranceInfoActivity it holds on any click, without touching AppState.
 */
package com.solnorix.android.activity.insurance;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final InsuranceInfoActivity activity;

    FinishClickListener(InsuranceInfoActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        activity.finish();
    }
}
