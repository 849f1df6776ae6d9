/*
 * Adds a destination city chip each time the expected-region selector changes to a city matching
 * its province. Each chip is an inflated des_city view, stored in destinationCities as the key for
 * its city code. Duplicates and more than five cities are refused with a toast.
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

final class VehicleFilterDestinationSelectedListener implements RegionSelector.OnRegionSelectedListener {
   final VehicleFilterActivity activity;

   VehicleFilterDestinationSelectedListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRegionChanged() {
      Region region = RegionCache.getRegion(this.activity.expectRegionSelector.getCityCode());
      // The city must either have the selected province as its parent or be that province itself.
      // Any other pair, or a city code missing from the cache, is ignored.
      if (region != null && this.activity.expectRegionSelector.getProvinceCode() == region.getParent() || region != null && this.activity.expectRegionSelector.getProvinceCode() == region.getId()) {
         LayoutInflater inflater = LayoutInflater.from(this.activity);
         View cityView = inflater.inflate(R.layout.des_city, null);
         TextView tipView = (TextView)cityView.findViewById(R.id.tvTip);
         ImageButton deleteButton = (ImageButton)cityView.findViewById(R.id.imbDelete);
         tipView.setText(RegionCache.getRegionName(this.activity.expectRegionSelector.getCityCode()));
         // The view is inflated and labelled before these checks, so a refused chip is built but
         // never added to the layout.
         if (!this.activity.destinationCities.containsValue(this.activity.expectRegionSelector.getCityCode())) {
            if (this.activity.destinationCities.size() < 5) {
               this.activity.destinationLayout.addView(cityView);
               this.activity.destinationCities.put(cityView, this.activity.expectRegionSelector.getCityCode());
            } else {
               Toast.makeText(this.activity, "最多只能选择5个到达城市", Toast.LENGTH_LONG).show();
            }
         } else {
            Toast.makeText(this.activity, "该城市已选择", Toast.LENGTH_LONG).show();
         }

         // Deleting a chip removes both its view and its map entry through
         // RemoveCityClickListener, using the view as the key.
         deleteButton.setOnClickListener(new RemoveCityClickListener(this, cityView));
      }

   }
}
