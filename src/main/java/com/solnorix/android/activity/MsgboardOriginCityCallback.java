/*
 * Adds the city picked in the region selector to the conditions screen as a removable chip. In
 * viewIds the chip's view is the key and the city code the value, and the confirm and remove
 * listeners read this map. A duplicate city or an eleventh one is refused with a toast.
 */
package com.solnorix.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.util.Logger;
import com.solnorix.commons.widget.RegionSelector;
import com.evlatia.common.R;

final class MsgboardOriginCityCallback implements RegionSelector.OnRegionSelectedListener {
    final MsgboardConditionsActivity activity;

    MsgboardOriginCityCallback(MsgboardConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRegionChanged() {
        //选择市的时候，判断是否加入已选城市中
        try {
            // An unknown city code gives null, and nothing happens.
            Region region = RegionCache.getRegion(activity.regionSelector.getCityCode());
            if (region == null) {
                return;
            }

            // The city is accepted when its parent is the selected province or when it is the
            // province itself.
            if (activity.regionSelector.getProvinceCode() == region.getParent() || activity.regionSelector.getProvinceCode() == region.getId()) {
                final View view = LayoutInflater.from(activity).inflate(R.layout.des_city, null);
                TextView tvTip = (TextView) view.findViewById(R.id.tvTip);
                ImageButton imbDelete = (ImageButton) view.findViewById(R.id.imbDelete);
                tvTip.setText(RegionCache.getRegionName(activity.regionSelector.getCityCode()));
                // containsValue checks the city code, so the same city cannot be added twice, and
                // at most 10 entries are kept.
                if (!activity.viewIds.containsValue(activity.regionSelector.getCityCode())) {
                    // 限制最大值为10
                    if (activity.viewIds.size() < 10) {
                        activity.placeLayout.addView(view);
                        activity.viewIds.put(view, activity.regionSelector.getCityCode());
                    } else {
                        Toast.makeText(activity, "最多只能选择10个出发城市", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity, "该城市已选择", Toast.LENGTH_LONG).show();
                }
                // The delete button gets its listener even when the chip was not added.
                imbDelete.setOnClickListener(new MsgboardCityChipRemoveListener(this, view));
            }
        }
        catch (Exception e) {
            // Any exception is printed and logged, and the selection is dropped instead of
            // crashing the screen.
            e.printStackTrace();
            Logger.log(e.toString());
        }

    }
}
