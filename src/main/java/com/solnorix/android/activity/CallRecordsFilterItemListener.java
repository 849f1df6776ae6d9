/*
 * Handles a choice in the call record filter dialog: it stores the chosen type on the activity,
 * relabels the activity's right button and reloads the list.
 */
package com.solnorix.android.activity;

import android.content.DialogInterface;

import com.solnorix.android.model.VehicleTab;

import java.util.ArrayList;

final class CallRecordsFilterItemListener implements DialogInterface.OnClickListener {
    final CallRecordsFilterClickListener parentListener;

    CallRecordsFilterItemListener(final CallRecordsFilterClickListener callRecordsFilterClickListener) {
        parentListener = callRecordsFilterClickListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // The index is stored first because it is then used to look up the label. The next dialog
        // also opens with this item checked.
        parentListener.activity.selectedIndex = which;
        String tabKey = parentListener.activity.callTypeNames[parentListener.activity.selectedIndex];
        parentListener.activity.callType = VehicleTab.fromLabel(tabKey);
        parentListener.activity.rightButton.setText(tabKey);
        // The list is emptied before refresh, so rows from the previous filter are not shown next
        // to the new results.
        parentListener.activity.adapter.setItems(new ArrayList());
        parentListener.activity.refresh();
    }
}
