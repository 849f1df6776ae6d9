/*
 * Dismisses its DoubleButtonDialog on a click of the first button, then calls onStart() on the
 * dialog's callback when one is set.
 */
package com.solnorix.dialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  final DoubleButtonDialog dialog;

  ConfirmClickListener(DoubleButtonDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(View v) {
    this.dialog.dismiss();
    if (this.dialog.callback != null) this.dialog.callback.onStart();
  }
}
