/*
 * Closes the route map screen when its close control is clicked.
 */
package com.solnorix.commons.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  final MapRouteActivity activity;

  CloseClickListener(final MapRouteActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    activity.finish();
  }
  
}
