/*
 * Records the header content's height into the owning list view after a layout pass, then
 * unregisters itself so the measurement happens only once.
 */
package com.solnorix.commons.widget;

import android.view.ViewTreeObserver;

/**
 * Listener that will get notified when view layout is completed.
 */
final class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PullToRefreshListView owner;

    HeaderHeightListener(PullToRefreshListView owner) {
        this.owner = owner;
    }

    @Override public final void onGlobalLayout() {
        owner.headerHeight = owner.headerContent.getHeight();
        owner.getViewTreeObserver()
              .removeGlobalOnLayoutListener(this);
    }
}
