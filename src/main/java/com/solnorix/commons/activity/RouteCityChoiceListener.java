/*
 * Handles a pick from the city choice dialog: records the chosen id in the shared one-element
 * array, resolves it through RegionCache as the destination, shows its region path and starts the
 * route search.
 */
package com.solnorix.commons.activity;

import android.content.DialogInterface;

import com.solnorix.commons.region.RegionCache;

final class RouteCityChoiceListener implements DialogInterface.OnClickListener {
  final MapRouteActivity activity;
  final String[] selected;
  final String[] cityIds;

  RouteCityChoiceListener(
      final MapRouteActivity activity, 
      final String[] selected,
      final String[] cityIds) {
    this.activity = activity;
    this.selected = selected;
    this.cityIds = cityIds;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // 记录选中项的编码
    selected[0] = cityIds[which];
    // 根据编码取得地区并显示
    long cityId = Long.parseLong(selected[0]);
    // The chosen id string must parse as a long or parseLong throws; the caller sees the choice
    // through selected[0] because that array is shared.
    activity.destinationRegion = RegionCache.getRegion(cityId);
    activity.destinationText.setText(RegionCache.getRegionPath(activity.destinationRegion.getId()));
    activity.searchRoute();
  }

}
