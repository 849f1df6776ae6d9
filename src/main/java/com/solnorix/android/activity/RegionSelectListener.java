/*
 * Calls buildContent on the post activity each time the region selector it is attached to reports
 * a change, so the composed message follows the regions.
 */
package com.solnorix.android.activity;

import com.solnorix.commons.widget.RegionSelector;

/**
 * 始发地，目的地改变事件。
 */
final class RegionSelectListener implements RegionSelector.OnRegionSelectedListener {

    final PostFreightMessageActivity activity;

    RegionSelectListener(PostFreightMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRegionChanged() {
        activity.buildContent();
    }
}
