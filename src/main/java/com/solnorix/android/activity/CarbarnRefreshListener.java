/*
 * Forwards the list widget's pull-to-refresh gesture to MyCarbarnListActvity.reloadFromStart; no
 * state is kept here.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.widget.PullEventListener;

final class CarbarnRefreshListener implements PullEventListener {
    
    CarbarnRefreshListener(final MyCarbarnListActvity owner) {
        this.activity = owner;
    }
    
    @Override
    public final void onRefresh() {
        this.activity.reloadFromStart();
    }
    
    final MyCarbarnListActvity activity;
    
}
