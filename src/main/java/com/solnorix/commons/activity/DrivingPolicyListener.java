/*
 * Applies the driving policy chosen in a list dialog to the route screen, then replans the route.
 */
package com.solnorix.commons.activity;

import android.content.DialogInterface;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;

final class DrivingPolicyListener implements DialogInterface.OnClickListener {
  final MapRouteActivity activity;

  DrivingPolicyListener(final MapRouteActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    // Items 0, 1 and 2 map to fee, time and distance first; any other index keeps the previous
    // policy but still clears and replans.
    if (which == 0) {
      activity.drivingPolicy = DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST.ordinal();
    } else if (which == 1) {
      activity.drivingPolicy = DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST.ordinal();
    } else if (which == 2) {
      activity.drivingPolicy = DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST.ordinal();
    }
    // Stored results are cleared before replanning under the new policy.
    activity.searchResults.clear();
    activity.replanRoute();
  }

}
