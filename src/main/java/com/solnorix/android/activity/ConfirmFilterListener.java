/*
 * Builds the vehicle search query when confirm is pressed. Once the range check passes, widget
 * values are copied into the shared VehicleDetail from AppState. A start region is taken from
 * either the selected address or a cached city, and every non-blank criterion goes into the
 * activity's filterParams. A semicolon-separated summary is built alongside. Both are published to
 * AppState before the screen returns RESULT_OK and backs out.
 */
package com.solnorix.android.activity;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.view.View;

import com.solnorix.android.model.VehicleDetail;
import com.solnorix.android.state.AppState;
import com.solnorix.commons.bean.AddressComponent;
import com.solnorix.commons.bean.Region;
import com.solnorix.commons.region.RegionCache;
import com.solnorix.commons.region.RegionSelection;
import com.solnorix.commons.util.Logger;
import com.evlatia.common.R;

final class ConfirmFilterListener implements View.OnClickListener {
   final VehicleFilterActivity activity;

   ConfirmFilterListener(VehicleFilterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // When the check fails, nothing is written and the screen stays open.
      if (VehicleFilterActivity.isRangeValid(this.activity)) {
         // The header is set to INVISIBLE again before leaving.
         this.activity.findViewById(R.id.header).setVisibility(View.GONE);
         VehicleDetail filter = AppState.getExtras();
         // The VehicleDetail setters serve as slots: phone holds the box structure text, district
         // and street hold the length bounds, and city and province hold the load bounds. The
         // getters below read them back under the same names.
         filter.setPhone(this.activity.vehicleTypeButton.getText().toString());
         filter.setDistrict(this.activity.lengthSmallerEdit.getText().toString());
         filter.setStreet(this.activity.lengthBiggerEdit.getText().toString());
         filter.setCity(this.activity.loadSmallerEdit.getText().toString());
         filter.setProvince(this.activity.loadBiggerEdit.getText().toString());
         // A 全部 choice adds nothing to the plate text. For example, letter X with prefix Y gives
         // XY, 全部 with Y gives Y, and both 全部 give an empty string that is neither stored nor
         // sent.
         String plateStart;
         if (!this.activity.letter.equals("全部")) {
            plateStart = this.activity.letter;
         } else {
            plateStart = "";
         }

         String plateNumber;
         if (!this.activity.prefix.equals("全部")) {
            plateNumber = plateStart + this.activity.prefix;
         } else {
            plateNumber = plateStart;
         }

         if (StringUtils.isNotBlank(plateNumber)) {
            filter.setComment(plateNumber);
         }

         // Stored as text, for example "20".
         filter.setStatus(String.valueOf(this.activity.distance));
         Region region = null;
         // In city mode the cached region for the selector's city code is used. If that lookup is
         // null, it falls back to the selected address the same way the my-location branch does.
         if (!this.activity.myLocationRadio.isChecked()) {
            Region cityRegion = RegionCache.getRegion(this.activity.changeCityRegionSelector.getCityCode());
            region = cityRegion;
            if (cityRegion == null) {
               AddressComponent address = RegionSelection.getSelectedAddress();
               if (address != null) {
                  // Regions built from an address use the id 2147483647L here and send raw degrees
                  // with calcDistance true.
                  Region located = new Region(2147483647L, address.getCity());
                  // region coordinates are kept in micro-degrees
                  located.setLat((int)(address.getLatitude() * 1000000.0D));
                  // The cast truncates, for example 31.23456789 degrees becomes 31234567.
                  located.setLng((int)(address.getLongitude() * 1000000.0D));
                  this.activity.filterParams.put("lat", address.getLatitude());
                  this.activity.filterParams.put("lng", address.getLongitude());
                  this.activity.filterParams.put("calcDistance", true);
                  filter.setCategory(located);
                  region = located;
               }
            } else {
               filter.setCategory(cityRegion);
               if (cityRegion != null) {
                  // Cached regions send their stored int coordinates with calcDistance false.
                  this.activity.filterParams.put("lat", cityRegion.getLat());
                  this.activity.filterParams.put("lng", cityRegion.getLng());
                  this.activity.filterParams.put("calcDistance", false);
               }
            }
         } else {
            // With no selected address, region stays null, no category is set and no lat or lng is
            // put here.
            AddressComponent address = RegionSelection.getSelectedAddress();
            if (address != null) {
               Region located = new Region(2147483647L, address.getCity());
               located.setLat((int)(address.getLatitude() * 1000000.0D));
               located.setLng((int)(address.getLongitude() * 1000000.0D));
               this.activity.filterParams.put("lat", address.getLatitude());
               this.activity.filterParams.put("lng", address.getLongitude());
               this.activity.filterParams.put("calcDistance", true);
               filter.setCategory(located);
               region = located;
            }
         }

         // Ids and names are joined in the map's iteration order, each followed by a comma. For
         // example, ids 11 and 12 give "11,12," before the trailing comma is cut.
         StringBuilder cityIds = new StringBuilder("");
         StringBuilder cityNames = new StringBuilder("");
         Logger.debug(VehicleFilterActivity.class.getSimpleName(), String.format("mDesCityMap %s", this.activity.destinationCities));

         for (Long cityId : this.activity.destinationCities.values()) {
            cityIds.append(cityId).append(",");
            cityNames.append(RegionCache.getRegionName(cityId.longValue())).append(",");
         }

         // Both strings get one entry per city, so cutting one character from each removes only
         // the final comma. An empty map clears name and remark.
         if (cityIds.length() > 0) {
            if (cityIds.toString().endsWith(",")) {
               filter.setName(cityIds.toString().substring(0, cityIds.length() - 1));
               Logger.debug(VehicleFilterActivity.class.getSimpleName(), "stringBuilder.toString().substring(0, stringBuilder.length() - 1)" + cityIds.toString().substring(0, cityIds.length() - 1));
               filter.setRemark(cityNames.toString().substring(0, cityNames.length() - 1));
            }
         } else {
            filter.setName("");
            filter.setRemark("");
         }

         // Every piece ends in ';' or ',' so the final separator can be cut at the end.
         StringBuffer summary = new StringBuffer();
         if (region != null) {
            summary.append(region.getName()).append(";");
         }

         String boxStructure = filter.getPhone();
         if (StringUtils.isNotBlank(boxStructure)) {
            this.activity.filterParams.put("boxStructure", boxStructure);
            summary.append(boxStructure).append(";");
         }

         if (StringUtils.isNotBlank(plateNumber)) {
            this.activity.filterParams.put("plateNumber", plateNumber);
            summary.append("车牌:").append(plateNumber).append("*;");
         }

         // Distance is sent only when StringUtils.isBlank accepts the launching intent's action. It appears in
         // the summary only below 50, so the 50 option sends a distance but shows no distance
         // text.
         if (StringUtils.isBlank(this.activity.getIntent().getAction())) {
            this.activity.filterParams.put("distance", this.activity.distance);
            if (this.activity.distance < 50) {
               summary.append("距离:").append(this.activity.distance).append("公里;");
            }
         }

         String destinations = filter.getName();
         if (StringUtils.isNotBlank(destinations)) {
            this.activity.filterParams.put("destinations", destinations);
            summary.append("期望流向:").append(filter.getRemark()).append(";");
         }

         // The address slot is not set in this method, so this sends whatever the shared filter
         // already holds there.
         String trailerAxleType = filter.getAddress();
         if (StringUtils.isNotBlank(trailerAxleType)) {
            this.activity.filterParams.put("trailerAxleType", trailerAxleType);
            summary.append(trailerAxleType).append(";");
         }

         // Each bound is sent and summarised on its own, so a minimum without a maximum still
         // applies.
         String minLoad = filter.getCity();
         if (StringUtils.isNotBlank(minLoad)) {
            this.activity.filterParams.put("minLoad", minLoad);
            summary.append("最小载重").append(minLoad).append("吨,");
         }

         String maxLoad = filter.getProvince();
         if (StringUtils.isNotBlank(maxLoad)) {
            this.activity.filterParams.put("maxLoad", maxLoad);
            summary.append("最大载重").append(maxLoad).append("吨;");
         }

         String minLength = filter.getDistrict();
         if (StringUtils.isNotBlank(minLength)) {
            this.activity.filterParams.put("minVehicleLength", minLength);
            summary.append("最小车长").append(minLength).append("米,");
         }

         String maxLength = filter.getStreet();
         if (StringUtils.isNotBlank(maxLength)) {
            this.activity.filterParams.put("maxVehicleLength", maxLength);
            summary.append("最大车长").append(maxLength).append("米;");
         }

         // If nothing was appended, filterSummary keeps its earlier value and is still published
         // below.
         String summaryText = summary.toString();
         if (summaryText.length() > 0) {
            this.activity.filterSummary = summaryText.substring(0, summaryText.length() - 1);
         }

         AppState.setDistanceTip(this.activity.filterSummary);
         AppState.setParams(this.activity.filterParams);
         this.activity.setResult(Activity.RESULT_OK);
         this.activity.findViewById(R.id.header).setVisibility(View.INVISIBLE);
         this.activity.onBackPressed();
      }

   }
}
