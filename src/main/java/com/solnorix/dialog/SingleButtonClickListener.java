/*
 * Dismisses its SingleButtonDialog on a click of its only button, then calls onClear() on the
 * dialog's callback when one is set.
 */
package com.solnorix.dialog;

import android.view.View;

final class SingleButtonClickListener implements View.OnClickListener {
  final SingleButtonDialog dialog;

  SingleButtonClickListener(SingleButtonDialog dialog) {
    this.dialog = dialog;
  }

  @Override public final void onClick(View v) {
    this.dialog.dismiss();
    if (this.dialog.callback != null) this.dialog.callback.onClear();
  }
}
