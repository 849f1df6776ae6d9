/*
 * Asks the user to confirm deleting the selected freight rows in the history list. The dialog gets
 * a DeleteFreightDialogCallback, whose onStart sends the delete request for the selected ids.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

final class DeleteFreightClickListener implements View.OnClickListener
{
    final FreightHistoryListActivity activity;

    DeleteFreightClickListener(FreightHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        // The guard counts every stored entry, including ones stored as false when a row is
        // unchecked. An empty map means no row was ever clicked, and then no dialog opens.
        if (activity.listAdapter.checkedStates.size() != 0)
        {
            String contentMsg = "您确定删除所选货源信息吗？";
            // WARNING_TYPE styles this dialog differently from the republish dialog, which uses
            // DEFAULT_TYPE. The callback keeps this listener so it can reach the activity later.
            DialogFactory.createDoubleButtonDialog(activity, new TextRecord(activity.getString(R.string.tips), contentMsg, DialogConstants.WARNING_TYPE, activity.getString(R.string.ok), activity.getString(R.string.cancel)), new DeleteFreightDialogCallback(DeleteFreightClickListener.this)).show();
        }
    }
}
