/*
 * Click listener that closes the ad picture screen by finishing the activity passed to its
 * constructor.
 */
package com.solnorix.android.activity;

import android.view.View;

final class AdPictureCloseListener implements View.OnClickListener {
    final AdPictureShowActivity activity;

    AdPictureCloseListener(final AdPictureShowActivity adPictureShowActivity) {
        this.activity = adPictureShowActivity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
