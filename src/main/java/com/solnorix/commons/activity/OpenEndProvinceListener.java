/*
 * Opens ProvinceSelector for the route destination; the extras name the result keys pid and cid,
 * and request code 14 lets the route screen tell this result apart from the start selector's 13.
 */
package com.solnorix.commons.activity;

import android.content.Intent;
import android.view.View;

final class OpenEndProvinceListener implements View.OnClickListener {
  final MapRouteActivity activity;

  OpenEndProvinceListener(final MapRouteActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    final Intent i = new Intent(activity, ProvinceSelector.class);

    i.putExtra("intent-key-pid", "pid");
    i.putExtra("intent-key-cid", "cid");
    i.putExtra("from_search_tab_activity", true);

    activity.startActivityForResult(i, 14);
  }

}
