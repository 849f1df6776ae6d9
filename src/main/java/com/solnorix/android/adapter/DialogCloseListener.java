package com.solnorix.android.adapter;

import android.view.View;

final class DialogCloseListener implements View.OnClickListener {

  final LocatableVehicleListAdapter page;

  DialogCloseListener(LocatableVehicleListAdapter page) {
    this.page = page;
  }

  @Override
  public final void onClick(View v) {
    // Guarded so tapping when the dialog is already closed does nothing.
    if (page.dialog.isShowing()) {
      page.dialog.dismiss();
    }
  }
}
