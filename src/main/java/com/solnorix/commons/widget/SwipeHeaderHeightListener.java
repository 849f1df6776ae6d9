package com.solnorix.commons.widget;

import android.view.ViewTreeObserver;

/**
 * Reads the refresh header's content height once layout is done, then unregisters so it runs
 * only once.
 */
final class SwipeHeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SwipeMenuListView owner;

    SwipeHeaderHeightListener(SwipeMenuListView owner) {
        this.owner = owner;
    }

    @Override public final void onGlobalLayout() {
        owner.headerHeight = owner.headerContent.getHeight();
        owner.getViewTreeObserver()
              .removeGlobalOnLayoutListener(this);
    }
}
