/*
 * Restores the shared state and the filter screen to defaults. A fresh VehicleDetail replaces
 * AppState's filter, the shared params are cleared, the summary tip returns to a 10 km distance,
 * and each input, spinner, selector and destination chip is reset.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.model.VehicleDetail;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.region.RegionSelection;

final class ResetFilterListener implements View.OnClickListener {
   final VehicleFilterActivity activity;

   ResetFilterListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      AppState.setExtras(new VehicleDetail());
      AppState.getParams().clear();
      // With a selected address the tip is its city followed by the distance, so a city X gives
      // X;距离:10公里. Without an address only the distance part remains.
      AppState.setDistanceTip(RegionSelection.getSelectedAddress() == null ? "距离:10公里"
            : RegionSelection.getSelectedAddress().getCity().concat(";距离:10公里"));
      // Set directly to match searchRangeSpinner position 0, which is selected again below.
      this.activity.distance = 10;
      this.activity.destinationCities.clear();
      this.activity.myLocationRadio.setChecked(true);
      this.activity.vehicleAdapter.clearSelected();
      this.activity.vehicleAdapter.notifyDataSetChanged();
      this.activity.loadBiggerEdit.setText("");
      this.activity.loadSmallerEdit.setText("");
      this.activity.lengthBiggerEdit.setText("");
      this.activity.lengthSmallerEdit.setText("");
      // -1 clears the province and city of both region selectors.
      this.activity.changeCityRegionSelector.setProvince(-1L);
      this.activity.changeCityRegionSelector.setCity(-1L);
      this.activity.expectRegionSelector.setProvince(-1L);
      this.activity.expectRegionSelector.setCity(-1L);
      this.activity.searchRangeSpinner.setSelection(0);
      this.activity.letterSpinner.setSelection(0);
      this.activity.letter = "全部";
      this.activity.prefix = "全部";
      this.activity.regionSpinner.setSelection(0);
      this.activity.vehicleTypeButton.setText("");
      this.activity.destinationLayout.removeAllViews();
   }
}
