/*
 * Turns each region change in MsgboardVehicleConditionsActivity's regionSelector into a removable
 * city chip. A chip is built only for a known city inside, or equal to, the selected province. It
 * is added to placeLayout and recorded in viewIds, keyed by view, when the city is new and fewer
 * than 10 are held. Each refusal shows a fixed toast.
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

final class MsgboardCitySelectCallback implements RegionSelector.OnRegionSelectedListener {
    
    MsgboardCitySelectCallback(final MsgboardVehicleConditionsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onRegionChanged() {
        final Region curRegion = RegionCache.getRegion(this.activity.regionSelector.getCityCode());
        if (curRegion != null
                && this.activity.regionSelector.getProvinceCode() == curRegion.getParent()
                || curRegion != null
                && this.activity.regionSelector.getProvinceCode() == curRegion.getId()) {
            final View curView =
                    LayoutInflater
                            .from(this.activity)
                            .inflate(
                                    R.layout.des_city, null);
            final TextView tvTip =
                    (TextView) curView.findViewById(R.id.tvTip);
            final ImageButton ibDelete =
                    (ImageButton) curView.findViewById(R.id.imbDelete);
            tvTip.setText(RegionCache.getRegionName(this.activity.regionSelector.getCityCode()));
            // Duplicates are checked before the limit, so a repeated city gets the
            // already-selected toast even when 10 cities are held.
            if (!this.activity.viewIds.containsValue(this.activity.regionSelector.getCityCode())) {
                // The cap counts viewIds entries rather than layout children: with 10 recorded, an
                // eleventh new city is refused.
                if (this.activity.viewIds.size() < 10) {
                    this.activity.placeLayout.addView(curView);
                    this.activity.viewIds.put(curView, this.activity.regionSelector.getCityCode());
                } else {
                    Toast.makeText(this.activity, "最多只能选择10个出发城市", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this.activity, "该城市已选择", Toast.LENGTH_LONG).show();
            }
            // Attached to every chip built here, whether or not it was added.
            ibDelete.setOnClickListener(new MsgboardCityRemoveListener(this, curView));
        }
    }
    
    final MsgboardVehicleConditionsActivity activity;
    
}
