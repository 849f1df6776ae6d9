/*
 * Reacts to each region change in a RegionSelector for MyGarageFilterActivity. A chip is built
 * only when the selected city resolves to a Region that lies in, or is, the selected province. The
 * chip is added when destinationGrid holds fewer than 5 children and the city code is not yet a
 * map value; otherwise a toast explains the refusal.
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

/**
 * Adds a chosen destination city as a removable chip in destinationGrid and records it in
 * longConfig.destinationCityIds, keyed by the chip view.
 */
final class GarageCitySelectCallback implements RegionSelector.OnRegionSelectedListener {
    
    GarageCitySelectCallback(final MyGarageFilterActivity activity,
            final RegionSelector regionSelector) {
        this.activity = activity;
        this.selector = regionSelector;
    }
    
    @Override
    public final void onRegionChanged() {
        final Region curRegion =
                RegionCache.getRegion(this.selector.getCityCode());
        
        // Because && binds tighter than ||, this reads as two checks: region found and province
        // equals its parent, or region found and province equals its id. A city code that
        // RegionCache does not know adds nothing.
        if (curRegion != null
                && this.selector.getProvinceCode() == curRegion.getParent()
                || curRegion != null
                && this.selector.getProvinceCode() == curRegion.getId())
        {
            final View curView =
                    LayoutInflater
                            .from(this.activity.getBaseContext())
                            .inflate(
                                    R.layout.des_city, null);
            final TextView tvTip =
                    (TextView) curView.findViewById(R.id.tvTip);
            final ImageButton ibDelete =
                    (ImageButton) curView.findViewById(R.id.imbDelete);
            tvTip.setText(RegionCache.getRegionName(this.selector.getCityCode()));
            // The cap uses the grid's child count, so with 5 chips shown, a sixth selection gets
            // the max-count toast formatted with 5.
            if (this.activity.destinationGrid.getChildCount() < 5) {
                // Duplicates are detected by city code among the map's values, not by view.
                if (!this.activity.longConfig.destinationCityIds.containsValue(this.selector.getCityCode())) {
                    this.activity.destinationGrid.addView(curView);
                    this.activity.longConfig.destinationCityIds.put(curView, this.selector.getCityCode());
                } else {
                    Toast.makeText(
                            this.activity.getBaseContext(),
                            this.activity
                                    .getString(R.string.already_selected_city),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(
                        this.activity.getBaseContext(),
                        this.activity.getString(R.string.hope_dst_max_count_tip,
                                5),
                        Toast.LENGTH_LONG).show();
            }
            // Set on every chip built here, including one that was refused and not added.
            ibDelete.setOnClickListener(new GarageCityRemoveListener(this, curView));
        }
    }
    
    final MyGarageFilterActivity activity;
    
    final RegionSelector selector;
    
}
