/*
 * Handles a tap on a city row in one of two ways. If the city has districts and the selector was
 * started from the search tab, it opens the application's splash activity class for that city.
 * Otherwise it returns the chosen ids to the caller and closes.
 */
package com.solnorix.commons.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.app.WuliuQQApplication;
import com.solnorix.commons.region.RegionCache;

final class CitySelectorItemClickListener implements AdapterView.OnItemClickListener {

    final CitySelector selector;

    CitySelectorItemClickListener(CitySelector selector) {
        this.selector = selector;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int index,
            long key) {
        final Long cityId = (Long) selector.cityList
                .get(index).get("id");
        // This field is static, so the last chosen city name outlives this selector and is shared
        // by every instance.
        CitySelector.selectedCityName = RegionCache.getRegion((long) (Long) (selector.cityList
                .get(index)).get("id")).getName();
        boolean hasNext = RegionCache.getDistricts(cityId) != null;

        boolean fromSP = selector.getIntent().getBooleanExtra(
                "from_search_tab_activity", false);

        // Having districts is not enough. Without the from_search_tab_activity flag, the city is
        // returned directly even when it has districts.
        if (hasNext && fromSP) {
            Intent result = new Intent(selector,
                    ((WuliuQQApplication) selector.getApplication())
                            .getSplashActivityClass());
            result.putExtra("intent-key-cid", cityId);
            selector.startActivityForResult(result, 0);
        } else {
            Bundle bundle = selector.getIntent().getExtras();
            Intent i = new Intent();
            i.putExtras(bundle);
            // The caller's extras name the result keys. For example, if "intent-key-pid" maps to
            // "pid", the province id is stored under "pid".
            i.putExtra(
                    bundle.getString("intent-key-pid"),
                    selector.provinceId);
            i.putExtra(
                    bundle.getString("intent-key-cid"),
                    cityId);
            i.putExtra("tcntid", cityId);
            selector.setResult(Activity.RESULT_OK, i);
            selector.finish();
        }
    }
}
