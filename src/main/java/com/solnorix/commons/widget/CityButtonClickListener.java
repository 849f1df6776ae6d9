package com.solnorix.commons.widget;

import android.view.View;

import com.evlatia.common.R;
import com.solnorix.commons.region.RegionCache;

/**
 * City button: highlights it and shows the cities of the chosen province in the grid.
 */
final class CityButtonClickListener implements View.OnClickListener {

    final RegionSelector selector;

    CityButtonClickListener(RegionSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        RegionSelector.resetButtonBackgrounds(selector);
        selector.cityButton.setBackgroundResource(R.drawable.region_gridview_bg);
        selector.showProvince = false;
        selector.showCity = true;
        selector.showDistrict = false;
        // No province chosen yet (-1) gives an empty grid.
        selector.adapter.setRegions(RegionCache.getCitiesOfProvince(selector.provinceCode));
        selector.gridView.setVisibility(View.VISIBLE);
        selector.expanded = true;
    }
}
