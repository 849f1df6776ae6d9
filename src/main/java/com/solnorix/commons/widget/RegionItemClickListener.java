package com.solnorix.commons.widget;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.bean.Region;

/**
 * Grid click: sets the region of the level the grid shows, moves on to the next shown level (or
 * closes the grid when autoClose is set and there is none), then tells the listener.
 */
final class RegionItemClickListener implements AdapterView.OnItemClickListener {

    final RegionSelector selector;

    RegionItemClickListener(RegionSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Region region = selector.adapter.getItem(position);
        if (selector.showProvince) {
            selector.setProvince(region.getId());
            // A new province clears the city and district below it.
            selector.setCity(-1L);
            selector.districtCode = -1L;
            if (selector.showCityButton) {
                selector.cityButton.performClick();
            } else {
                close();
            }
        } else if (selector.showCity) {
            selector.setCity(region.getId());
            selector.districtCode = -1L;
            if (selector.showDistrictButton) {
                selector.districtButton.performClick();
            } else {
                close();
            }
        } else if (selector.showDistrict) {
            selector.setDistrict(region.getId());
            close();
        }
        selector.listener.onRegionChanged();
    }

    private void close() {
        if (selector.autoClose) {
            selector.gridView.setVisibility(View.GONE);
            selector.expanded = false;
        }
    }
}
