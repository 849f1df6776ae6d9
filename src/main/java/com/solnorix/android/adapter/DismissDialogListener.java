/*
 * Dismisses the dialog that delivered the click, whichever button index was pressed.
 */
package com.solnorix.android.adapter;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

  final LocateTask host;

  DismissDialogListener(LocateTask host) {
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
