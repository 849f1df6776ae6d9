/*
 * Turns the search-range spinner's position into a distance in kilometres on the activity, which
 * ConfirmFilterListener later sends. It also mirrors the position into AppState's filter so the
 * choice is kept with the other filter state.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.android.state.AppState;

final class DistanceSpinnerListener implements AdapterView.OnItemSelectedListener {
   final VehicleFilterActivity activity;

   DistanceSpinnerListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Positions outside searchRangeNames are ignored. Positions 0–3 map to 10, 20, 30 and 50 km.
      // A later valid position is saved as the index but leaves distance unchanged.
      if (this.activity.searchRangeNames != null && position < this.activity.searchRangeNames.length) {
         this.activity.distanceIndex = position;
         AppState.getExtras().setDistanceIndex(this.activity.distanceIndex);
         if (position == 0) {
            this.activity.distance = 10;
         } else if (position == 1) {
            this.activity.distance = 20;
         } else if (position == 2) {
            this.activity.distance = 30;
         } else if (position == 3) {
            // Choosing 50 still sends distance 50, but ConfirmFilterListener adds a distance label
            // to the summary only for values under 50.
            this.activity.distance = 50;
         }
      }

   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
