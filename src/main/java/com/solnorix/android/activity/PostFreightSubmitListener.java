/*
 * Click handler that passes the click to PostFreightMessageActivity.handleExit, leaving what
 * happens on exit to the activity.
 */
package com.solnorix.android.activity;

import android.view.View;

final class PostFreightSubmitListener implements View.OnClickListener {
    final PostFreightMessageActivity activity;

    PostFreightSubmitListener(final PostFreightMessageActivity postFreightMessageActivity) {
        activity = postFreightMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleExit();
    }
}
