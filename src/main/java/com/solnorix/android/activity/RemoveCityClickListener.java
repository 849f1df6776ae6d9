/*
 * Removes one destination chip, reached through the destination listener's activity. The view
 * leaves destinationLayout, and its city entry leaves destinationCities, which is keyed by that
 * view.
 */
package com.solnorix.android.activity;

import android.view.View;

final class RemoveCityClickListener implements View.OnClickListener {
   final VehicleFilterDestinationSelectedListener listener;
   final View cityView;

   RemoveCityClickListener(VehicleFilterDestinationSelectedListener listener, View cityView) {
      this.listener = listener;
      this.cityView = cityView;
   }

   @Override
   public final void onClick(View view) {
      this.listener.activity.destinationLayout.removeView(this.cityView);
      if (this.listener.activity.destinationCities.containsKey(this.cityView)) {
         this.listener.activity.destinationCities.remove(this.cityView);
      }

   }
}
