/*
 * Applies a pick from the caller-number dialog: it shows the chosen number in the activity's
 * caller view, records it through CallerContext.logDefaultCaller and closes the dialog.
 */
package com.solnorix.android.activity;

import android.content.DialogInterface;

import com.solnorix.commons.region.CallerContext;

import java.util.List;

final class CallerNumberSelectListener implements DialogInterface.OnClickListener {

    final CallerNumberPickerClickListener owner;
    final List callers;

    CallerNumberSelectListener(CallerNumberPickerClickListener owner, List list) {
        this.owner = owner;
        this.callers = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        // position indexes the same list the dialog items were built from, so it names the tapped
        // number.
        String caller = (String) callers.get(position);
        owner.activity.callerView.setText(caller);
        CallerContext.logDefaultCaller(caller);
        dialog.dismiss();
    }

}
