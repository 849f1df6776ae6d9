/*
 * Opens ProvinceSelector from the profile editor with the same extras as the route screen's
 * selectors; the editor's result handler receives the choice under request code 0.
 */
package com.solnorix.commons.activity;

import android.content.Intent;
import android.view.View;

final class OpenProvinceSelectorListener implements View.OnClickListener {
  final EditProfileActivity activity;

  OpenProvinceSelectorListener(final EditProfileActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    final Intent i = new Intent(activity, ProvinceSelector.class);
    
    i.putExtra("intent-key-pid", "pid");
    i.putExtra("intent-key-cid", "cid");
    i.putExtra("from_search_tab_activity", true);

    activity.startActivityForResult(i, 0);
  }

}
