/*
 * Click listener whose only action is to call the activity's loadPage.
 */
package com.solnorix.android.activity;

import android.view.View;

final class VehicleListRefreshClickListener implements View.OnClickListener {
  final VehicleListActivity activity;
  VehicleListRefreshClickListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    activity.loadPage();
  }
}
