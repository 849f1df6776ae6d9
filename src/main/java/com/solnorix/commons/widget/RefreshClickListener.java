/*
 * Forwards a click on the attached view to the owning list view's startLoadMore and keeps no state
 * of its own.
 */
package com.solnorix.commons.widget;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    final PullToRefreshListView owner;

    RefreshClickListener(PullToRefreshListView owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        owner.startLoadMore();
    }
}
