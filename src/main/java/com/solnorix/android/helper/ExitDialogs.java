/*
 * Shows an exit confirmation dialog with OK and Cancel buttons, passing it an ExitListener that
 * finishes the activity from its onStart.
 */
package com.solnorix.android.helper;

import android.app.Activity;

import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

public final class ExitDialogs {

    public static void showExitConfirm(Activity activity) {
        TextRecord rec = new TextRecord(activity.getString(R.string.prompt),
                activity.getString(R.string.msg_exit_confirmation),
                DialogConstants.DEFAULT_TYPE, activity.getString(R.string.ok),
                activity.getString(R.string.cancel));
        // The same activity serves as the dialog's context and as the one the listener finishes.
        DialogFactory.createDoubleButtonDialog(activity, rec, new ExitListener
                (activity)).show();
    }

}
