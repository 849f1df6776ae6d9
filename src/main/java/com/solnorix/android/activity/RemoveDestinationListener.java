/*
 * Removes one destination city view from the activity's layout and drops its entry from
 * destinationCities, keyed by that view, so the confirm step no longer sends that city.
 */
package com.solnorix.android.activity;

import android.view.View;

final class RemoveDestinationListener implements View.OnClickListener {
   final VehicleFilterActivity activity;
   final View cityView;

   RemoveDestinationListener(VehicleFilterActivity activity, View cityView) {
      this.activity = activity;
      this.cityView = cityView;
   }

   @Override
   public final void onClick(View view) {
      this.activity.destinationLayout.removeView(this.cityView);
      if (this.activity.destinationCities.containsKey(this.cityView)) {
         this.activity.destinationCities.remove(this.cityView);
      }

   }
}
