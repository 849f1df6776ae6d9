/*
 * Retry button handler that reruns the activity's static confirmPlatform step for the same
 * ChoosePlatformActivity instance.
 */
package com.solnorix.android.activity;

import android.view.View;

final class ChoosePlatformRetryClickListener implements View.OnClickListener {

    final ChoosePlatformActivity activity;

    ChoosePlatformRetryClickListener(ChoosePlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ChoosePlatformActivity.confirmPlatform(this.activity);
    }

}
