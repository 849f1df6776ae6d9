/*
 * Checks the origin and destination texts before a route search on the map screen, hiding the
 * previous route info first.
 */
package com.solnorix.commons.activity;

import org.apache.commons.lang3.StringUtils;

import android.view.View;
import android.widget.Toast;

import com.solnorix.commons.R;

final class ValidateInputClickListener implements View.OnClickListener {
  final MapRouteActivity activity;

  ValidateInputClickListener(final MapRouteActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    // The panel is hidden before any check, so invalid input still clears the old route display.
    activity.routeInfoView.setVisibility(View.GONE);
    final String origin = activity.originText.getText().toString();
    final String to = activity.destinationText.getText().toString();
    // There are three outcomes: both empty shows the empty message, exactly one empty shows the
    // missing-place message, and both filled runs the search unless the two texts are equal.
    if (StringUtils.isEmpty(origin) && StringUtils.isEmpty(to)) {
      Toast.makeText(activity, activity.getString(R.string.route_places_empty), Toast.LENGTH_LONG).show();
    } else {
      if (!StringUtils.isEmpty(origin) && !StringUtils.isEmpty(to)) {
        // This is plain string equality, so texts that differ only by spaces count as different
        // places.
        if (origin.equals(to)) {
          Toast.makeText(activity, activity.getResources().getString(R.string.route_places_same), Toast.LENGTH_SHORT).show();
        } else {
          activity.searchRoute();
        }

      } else {
        Toast.makeText(activity, activity.getResources().getString(R.string.route_place_missing), Toast.LENGTH_SHORT).show();
      }
    }

  }

}
