/*
 * Closes the LocatableVehicleListAdapter's shared dialog on any click, and does nothing when that
 * dialog is not showing.
 */
package com.solnorix.android.adapter;

import android.view.View;

final class DialogCloseListener implements View.OnClickListener {

  final LocatableVehicleListAdapter adapter;

  DialogCloseListener(LocatableVehicleListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    if (adapter.dialog.isShowing()) {
      adapter.dialog.dismiss();
    }
  }
}
