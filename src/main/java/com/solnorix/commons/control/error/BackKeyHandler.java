/*
 * Asks before leaving the app. A back key press shows a confirm/cancel exit dialog whose listener
 * calls finishAll on the activity stack.
 */
package com.solnorix.commons.control.error;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;

import com.solnorix.commons.R;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;

public final class BackKeyHandler {

    private Activity activity;

    public BackKeyHandler(Activity activity) {
        this.activity = activity;
    }

    public final void showExitDialog() {
        TextRecord data = new TextRecord(activity.getString(R.string.dialog_title),
                activity.getString(R.string.exit_message), DialogConstants.DEFAULT_TYPE, activity.getString(R.string.confirm),
                activity.getString(R.string.cancel));
        AlertDialog dialog = DialogFactory.createDoubleButtonDialog(activity, data, new ExitDialogListener(this));
        dialog.show();
    }

    public final boolean handleKeyEvent(KeyEvent event) {
        boolean state = false;
        // Only the first down event of a back press counts. Key repeats and the up event return
        // false so the caller can handle them, and true tells the caller the event was consumed.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            this.showExitDialog();
            state = true;
        }
        return state;
    }

}
