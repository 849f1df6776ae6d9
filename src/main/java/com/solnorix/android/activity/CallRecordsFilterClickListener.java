/*
 * Click handler that opens a single-choice dialog of the call record types, with the activity's
 * current selectedIndex preselected. The pick is handled by CallRecordsFilterItemListener, which
 * reaches the activity through this listener's activity field.
 */
package com.solnorix.android.activity;

import android.app.AlertDialog;
import android.view.View;

import com.evlatia.common.R;

final class CallRecordsFilterClickListener implements View.OnClickListener {
    final CallRecordsActivity activity;

    CallRecordsFilterClickListener(final CallRecordsActivity callRecordsActivity) {
        this.activity = callRecordsActivity;
    }

    @Override
    public final void onClick(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.filter)
                .setSingleChoiceItems(activity.callTypeNames, activity.selectedIndex,
                        new CallRecordsFilterItemListener(this))
                .show();
    }
}
