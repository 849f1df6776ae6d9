/*
 * When tapped, hides the introduction image and records true under the "introduced" preference
 * key.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.app.AppPreferences;

final class DismissIntroClickListener implements View.OnClickListener {
  final VehicleListActivity activity;
  DismissIntroClickListener(VehicleListActivity activity) {this.activity = activity;}
  @Override
  public final void onClick(View view) {
    activity.introduceImage.setVisibility(View.GONE);
    AppPreferences.putBoolean2("introduced", true);
  }

}
