package com.solnorix.commons.widget;

import android.view.View;

/**
 * Clicking the load-more footer asks the list to load more.
 */
final class SwipeFooterClickListener implements View.OnClickListener {

    final SwipeMenuListView owner;

    SwipeFooterClickListener(SwipeMenuListView owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        owner.triggerLoadMore();
    }
}
