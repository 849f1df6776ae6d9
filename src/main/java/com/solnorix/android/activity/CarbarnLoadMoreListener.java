/*
 * Forwards the list widget's load-more event to MyCarbarnListActvity.loadMore and keeps no state
 * of its own.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.widget.OnRefreshListener;

final class CarbarnLoadMoreListener implements OnRefreshListener {
    
    CarbarnLoadMoreListener(final MyCarbarnListActvity owner) {
        this.activity = owner;
    }
    
    @Override
    public final void onLoadMore() {
        this.activity.loadMore();
    }
    
    final MyCarbarnListActvity activity;
    
}
