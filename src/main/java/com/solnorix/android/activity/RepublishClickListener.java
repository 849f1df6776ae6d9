/*
 * Asks the user to confirm republishing the selected freight rows. On confirmation,
 * RepublishDialogCallback sends the request.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

final class RepublishClickListener implements View.OnClickListener
{
    final FreightHistoryListActivity activity;

    RepublishClickListener(FreightHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View pView)
    {
        // The map counts entries stored as false as well, so only a list where no row was ever
        // clicked skips the dialog.
        if (this.activity.listAdapter.checkedStates.size() != 0)
        {
            String contentMsg = "您确定重发所选货源信息吗？";
            DialogFactory.createDoubleButtonDialog(this.activity, new TextRecord(this.activity.getString(R.string.tips), contentMsg, DialogConstants.DEFAULT_TYPE, this.activity.getString(R.string.ok), this.activity.getString(R.string.cancel)), new RepublishDialogCallback(this)).show();
        }
    }
}
