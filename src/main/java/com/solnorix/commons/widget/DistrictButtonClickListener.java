/*
 * Handles a tap on the district button of a RegionSelector. It resets all button backgrounds,
 * highlights this one and leaves only the district flag set. It then fills the shared grid with
 * the districts of the selector's current cityCode. RegionItemClickListener reads the flags to
 * decide which level a grid tap sets.
 */
package com.solnorix.commons.widget;

import android.view.View;

import com.evlatia.common.R;
import com.solnorix.commons.region.RegionCache;

/**
 * District button: highlights it and shows the districts of the chosen city in the grid.
 */
final class DistrictButtonClickListener implements View.OnClickListener {

    final RegionSelector selector;

    DistrictButtonClickListener(RegionSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        RegionSelector.resetButtonBackgrounds(selector);
        selector.districtButton.setBackgroundResource(R.drawable.region_gridview_bg);
        selector.showProvince = false;
        selector.showCity = false;
        selector.showDistrict = true;
        // The grid shows whatever cityCode holds now, so picking a city first decides the list
        // shown here.
        selector.adapter.setRegions(RegionCache.getDistricts(selector.cityCode));
        selector.gridView.setVisibility(View.VISIBLE);
        selector.expanded = true;
    }
}
