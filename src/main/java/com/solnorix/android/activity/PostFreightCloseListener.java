/*
 * Click handler that finishes PostFreightMessageActivity directly, without going through the
 * handleExit path that PostFreightSubmitListener uses.
 */
package com.solnorix.android.activity;

import android.view.View;

final class PostFreightCloseListener implements View.OnClickListener {
    final PostFreightMessageActivity activity;

    PostFreightCloseListener(
            final PostFreightMessageActivity postFreightMessageActivity) {
        this.activity = postFreightMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
