package com.solnorix.commons.activity;

import android.app.AlertDialog;
import android.view.View;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.solnorix.commons.R;

/**
 * Offers the driving policies (fee first, time first, distance first) as radio buttons; a pick
 * goes to DrivingPolicyListener.
 */
final class DrivingPolicyClickListener implements View.OnClickListener {
  final MapRouteActivity activity;

  DrivingPolicyClickListener(final MapRouteActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    // The rows of R.array.driving are read in DrivingPolicyListener's index order.
    int checked = -1;
    if (activity.drivingPolicy == DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST.ordinal()) {
      checked = 0;
    } else if (activity.drivingPolicy == DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST.ordinal()) {
      checked = 1;
    } else if (activity.drivingPolicy == DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST.ordinal()) {
      checked = 2;
    }
    new AlertDialog.Builder(activity).setTitle("驾车策略")
        .setSingleChoiceItems(R.array.driving, checked, new DrivingPolicyListener(activity))
        .setPositiveButton(R.string.close, null).show();
  }

}
