/*
 * Applies a saved search picked from the panel list. It shows the route in modelText, copies the
 * row's city IDs, keyword and place fields into FilterStore, then resets the activity and loads
 * the first page. The panel is hidden whether or not anything was applied.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.android.model.SearchModel;
import com.solnorix.android.request.params.FilterStore;
import com.solnorix.commons.region.RegionCache;

final class MsgboardCitySelectListener implements AdapterView.OnItemClickListener {
    final MsgboardActivity2 activity;

    MsgboardCitySelectListener(MsgboardActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchModel item = activity.msgList.get(position);

        String cityText = item.getToCityIds();
        String provinceText = item.getFromCityIds();
        // Rows without from-city IDs change no filter, so the click only closes the panel.
        if (StringUtils.isNotBlank(provinceText)) {
            // A blank destination or the value "-1" is shown with the fixed "全国" text instead of
            // looked-up region names.
            if (!StringUtils.isNotBlank(cityText) || cityText.equals("-1")) {
                activity.modelText.setText(RegionCache.getRegionNamesText(provinceText).concat(" → ").concat("全国"));
            }
            else {
                activity.modelText.setText(RegionCache.getRegionNamesText(provinceText).concat(" → ").concat(RegionCache.getRegionNamesText(cityText)));
            }
            FilterStore.setFromCityIds(provinceText);
            FilterStore.setToCityIds(cityText);

            String key = item.getKeyword();
            // The text "null" counts as a blank keyword, so the earlier KeyA filter stays.
            if (StringUtils.isNotBlank(key) && !key.equals("null")) {
                FilterStore.setKeyA(key);
            }

            FilterStore.setFromCityId(-1);
            FilterStore.setFromPlaceId(-1);
            FilterStore.setTitle(FilterStore.getTitle());
            FilterStore.setFromCityId(item.getFromCityId());
            FilterStore.setFromPlaceId(item.getFromPlaceId());
            FilterStore.setAreaId(item.getAreaId());

            // reset runs before loadFirst so the first page is fetched with the filters just set,
            // and needRefresh is cleared after both.
            activity.reset();
            activity.loadFirst();
            activity.needRefresh = false;
        }
        activity.plainListView.setVisibility(View.GONE);
    }
}
