/*
 * Region selector listener that rebuilds PostFreightMessageActivity's content whenever the
 * selected region changes, by calling buildContent.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.widget.RegionSelector;

final class RegionChangeListener implements RegionSelector.OnRegionSelectedListener {

    final PostFreightMessageActivity activity;

    RegionChangeListener(PostFreightMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRegionChanged() {
        activity.buildContent();
    }
}
