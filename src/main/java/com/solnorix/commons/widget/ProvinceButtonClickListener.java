/*
 * Handles a tap on the province button of a RegionSelector. It clears the other highlights and
 * sets only the province flag. It then loads the full province list into the shared grid and marks
 * the grid as expanded. Later grid taps set a province.
 */
package com.solnorix.commons.widget;

import android.view.View;

import com.evlatia.common.R;
import com.solnorix.commons.region.RegionCache;

/**
 * Province button: highlights it and shows the provinces in the grid.
 */
final class ProvinceButtonClickListener implements View.OnClickListener {

    final RegionSelector selector;

    ProvinceButtonClickListener(RegionSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        RegionSelector.resetButtonBackgrounds(selector);
        selector.provinceButton.setBackgroundResource(R.drawable.region_gridview_bg);
        selector.showProvince = true;
        selector.showCity = false;
        selector.showDistrict = false;
        // The province list does not depend on any earlier choice, unlike the city and district
        // lists.
        selector.adapter.setRegions(RegionCache.getProvinces());
        selector.gridView.setVisibility(View.VISIBLE);
        selector.expanded = true;
    }
}
