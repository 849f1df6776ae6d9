/*
 * Tools-tab click handler whose work is done by a handler class built around the tab activity, so
 * nothing carries over from one click to the next.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.request.FreeIdCheckClickHandler;

/**
 * Hands the click to a new FreeIdCheckClickHandler each time.
 */
final class FreeIdCheckToolClickListener implements View.OnClickListener {
    final ConsignorToolsTabActivity activity;

    FreeIdCheckToolClickListener(ConsignorToolsTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new FreeIdCheckClickHandler(activity).onClick();
    }
}
