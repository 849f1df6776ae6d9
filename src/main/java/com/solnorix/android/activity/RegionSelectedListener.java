/*
 * Adds the city picked in the start region selector to the vehicle's list of start places. The
 * pick is shown as a removable row, and at most five distinct cities are kept in startPlaceMap,
 * keyed by the row view.
 */
package com.solnorix.android.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.widget.RegionSelector;
import com.evlatia.common.R;

final class RegionSelectedListener implements RegionSelector.OnRegionSelectedListener
{
    final AddVehicleActivity activity;

    RegionSelectedListener(AddVehicleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRegionChanged()
    {
        Region region = RegionCache.getRegion(this.activity.startRegionSelector.getCityCode());
        // The pick is used only if the city code resolves to a region whose parent, or whose own
        // id, equals the selected province code. Otherwise nothing happens.
        if ((region != null) && (this.activity.startRegionSelector.getProvinceCode() == region.getParent()) ||
            ((region != null) && (this.activity.startRegionSelector.getProvinceCode() == region.getId())))
        {
            // @layout/des_city
            View desCityView = LayoutInflater.from(this.activity).inflate(R.layout.des_city, null);
            ImageButton imbDelete  = (ImageButton) desCityView.findViewById(R.id.imbDelete);
            TextView    cityNameTxt = (TextView) desCityView.findViewById(R.id.tvTip);
            cityNameTxt.setText(RegionCache.getRegionName(this.activity.startRegionSelector.getCityCode()));
            // The duplicate check looks at the map's values, which are city codes, because the
            // keys are the row views.
            if (!this.activity.startPlaceMap.containsValue(this.activity.startRegionSelector.getCityCode()))
            {
                // At most 5 cities are kept; a sixth is refused with a toast.
                if (this.activity.startPlaceMap.size() < 5)
                {
                    this.activity.startPlaceLayout.addView(desCityView);
                    this.activity.startPlaceMap.put(desCityView, this.activity.startRegionSelector.getCityCode());
                }
                else
                {
                    Toast.makeText(this.activity, "最多添加5个期望流向", Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                Toast.makeText(this.activity, "该城市已选择", Toast.LENGTH_LONG).show();
            }
            // The delete button gets a listener even when the row was refused and never added to
            // the layout.
            imbDelete.setOnClickListener(new RemoveViewClickListener(this, desCityView));
        }
    }
}
