/*
 * Retry click listener; like the refresh listener, it only calls the activity's loadPage, so both
 * buttons request a page the same way.
 */
package com.solnorix.android.activity;

import android.view.View;

final class VehicleListRetryClickListener implements View.OnClickListener {
  final VehicleListActivity activity;
  VehicleListRetryClickListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    activity.loadPage();
  }
}
