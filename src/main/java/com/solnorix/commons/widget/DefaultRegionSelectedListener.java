package com.solnorix.commons.widget;

/**
 * RegionSelector's listener until the owner sets its own; does nothing.
 */
final class DefaultRegionSelectedListener implements RegionSelector.OnRegionSelectedListener {

    final RegionSelector selector;

    DefaultRegionSelectedListener(RegionSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onRegionChanged() {
    }
}
