/*
 * Shows the activity's topButton once the list has scrolled past its first positions and hides it
 * otherwise. The check runs on every onScroll callback.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AbsListView;

final class ScrollVisibilityListener
        implements android.widget.AbsListView.OnScrollListener {

    final RefreshableListBaseActivity activity;

    ScrollVisibilityListener(RefreshableListBaseActivity refreshablelistbaseactivity) {
        activity = refreshablelistbaseactivity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
        // i is the first visible position, so the button appears from position 11 on.
        if (i > 10) {
            activity.topButton.setVisibility(View.VISIBLE);
        }
        else {
            activity.topButton.setVisibility(View.GONE);
        }
    }

    /**
     * Scroll state changes need no handling here; visibility depends only on the first visible
     * position seen in onScroll.
     */
    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
    }
}
