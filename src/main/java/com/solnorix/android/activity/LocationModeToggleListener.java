/*
 * Switches the filter screen into city selection when its button becomes checked. The city
 * selector replaces the location row, and the radio text colours are set the opposite way from
 * CustomLocationCheckListener.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.evlatia.common.R;

final class LocationModeToggleListener implements CompoundButton.OnCheckedChangeListener {
   final VehicleFilterActivity activity;

   LocationModeToggleListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // Acts only when checked; unchecking changes nothing. The location row hides and the city
      // selector shows.
      if (isChecked) {
         // Here myLocationRadio gets white and changeCityRadio gets text_color, the reverse of
         // what the my-location listener sets.
         this.activity.myLocationRadio.setTextColor(this.activity.getResources().getColor(R.color.white));
         this.activity.changeCityRadio.setTextColor(this.activity.getResources().getColor(R.color.text_color));
         this.activity.findViewById(R.id.rbMyLocationLayout).setVisibility(View.GONE);
         this.activity.changeCityRegionSelector.setVisibility(View.VISIBLE);
      }

   }
}
