/*
 * Dismisses its DoubleButtonDialog on a click of the second button, then calls onStop() on the
 * dialog's callback when one is set.
 */
package com.solnorix.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  final DoubleButtonDialog dialog;

  CancelClickListener(DoubleButtonDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(View v) {
    this.dialog.dismiss();
    if (this.dialog.callback != null) this.dialog.callback.onStop();
  }
}
