/*
 * Moves the activity's pull-to-refresh list to position 0 on click, jumping there rather than
 * scrolling smoothly.
 */
package com.solnorix.android.activity;

import android.view.View;

final class ScrollToTopClickListener
        implements android.view.View.OnClickListener {

    final RefreshableListBaseActivity activity;

    ScrollToTopClickListener(RefreshableListBaseActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        activity.pullRefreshListView.setSelection(0);
    }
}
