/*
 * Reacts to its button being checked by styling the two radios, showing the location row and
 * hiding the city selector. If an address is selected, it also stores a Region built from that
 * address as the category of the shared filter in AppState. Unchecking does nothing here.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.solnorix.android.state.AppState;
import com.solnorix.commons.bean.AddressComponent;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionSelection;
import com.evlatia.common.R;

final class CustomLocationCheckListener implements CompoundButton.OnCheckedChangeListener {
   final VehicleFilterActivity activity;

   CustomLocationCheckListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      if (isChecked) {
         this.activity.myLocationRadio.setTextColor(this.activity.getResources().getColor(R.color.text_color));
         this.activity.changeCityRadio.setTextColor(this.activity.getResources().getColor(R.color.white));
         this.activity.findViewById(R.id.rbMyLocationLayout).setVisibility(View.VISIBLE);
         this.activity.changeCityRegionSelector.setVisibility(View.GONE);
         AddressComponent address = RegionSelection.getSelectedAddress();
         if (address != null) {
            // Coordinates are scaled to micro-degree ints and truncated, for example 121.47371234
            // becomes 121473712.
            Region region = new Region(2147483647L, address.getCity());
            region.setLat((int)(address.getGeoLatitude() * 1000000.0D));
            region.setLng((int)(address.getLongitude() * 1000000.0D));
            AppState.getExtras().setCategory(region);
         }
      }

   }
}
