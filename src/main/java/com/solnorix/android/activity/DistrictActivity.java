/*
 * Shows a selectable list made of a city followed by that city's districts, taken from RegionCache
 * for the city id passed in the intent. initViews and initListeners set up the list, a divider
 * footer and the click handlers, while onResume rebuilds the items each time the screen comes
 * back. Pressing back sets a cancelled result and closes the screen.
 */
package com.solnorix.android.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.solnorix.commons.activity.BaseActivity;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.ListMapper;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistrictActivity extends BaseActivity {

    private ListView nvpListView;
    List<Map<String, Object>> items;

    @Override
    protected final void initViews() {
        backButton.setVisibility(View.INVISIBLE);
        nvpListView = (ListView) this.findViewById(R.id.nvp_list);

        View view = getLayoutInflater().inflate(
                R.layout.divider, null);
        ImageView divider_img = (ImageView) view.findViewById(R.id.divider_img);
        // The footer is added as not selectable, so tapping the divider does not trigger the item
        // listener.
        nvpListView.addFooterView(divider_img, null, false);
        // A transparent cache colour hint keeps the list background from turning solid while
        // scrolling.
        nvpListView.setCacheColorHint(Color.TRANSPARENT);
    }

    @Override
    protected final void initListeners() {
        backButton.setOnClickListener(new DistrictCancelClickListener(this));
        nvpListView.setOnItemClickListener(new DistrictItemClickListener(this));
    }

    @Override
    protected final int getTitleResId() {
        return R.string.title_district_selector;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int getLayoutResId() {
        return R.layout.nvp_list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, setting RESULT_CANCELED; key repeats and other
        // keys return false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Falls back to 11 when the extra is missing.
        final long cityId = getIntent().getLongExtra("intent-key-cid", 11);
        List<Region> districtList = RegionCache
                .getDistricts(cityId);
        items = new ArrayList<Map<String, Object>>();
        // The city itself goes first under the same "id" and "name" keys the adapter binds, so
        // position 0 is the city and the districts start at position 1.
        Map<String, Object> cityItem = new HashMap<String, Object>();
        cityItem.put("id", cityId);
        cityItem.put("name",
                RegionCache.getRegion(cityId)
                                                   .getName());
        items.add(cityItem);
        items.addAll(ListMapper
                .toRegionMaps(districtList));
        final SimpleAdapter adapter = new SimpleAdapter(this,
                                                                            items, R.layout.nvp_list_item, new String[]{"id", "name"},
                                                                            new int[]{R.id.nvp_value, R.id.nvp_name});
        nvpListView.setAdapter(adapter);
    }
}
