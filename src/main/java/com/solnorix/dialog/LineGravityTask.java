/*
 * After layout, left-aligns the dialog's message when it spans more than one line. One-line text
 * keeps its gravity, and nothing here restores it afterwards.
 */
package com.solnorix.dialog;

import android.view.Gravity;

final class LineGravityTask implements Runnable {
    final BaseDialog dialog;

    LineGravityTask(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (this.dialog.messageView.getLineCount() > 1) {
            this.dialog.messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
