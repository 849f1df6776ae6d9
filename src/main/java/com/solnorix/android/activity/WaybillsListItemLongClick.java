/*
 * Long-pressing a waybill row asks, in a warning-type two-button dialog, whether to delete it;
 * confirming hands the row position to WaybillDeleteConfirmListener, which starts the delete.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

final class WaybillsListItemLongClick implements android.widget.AdapterView.OnItemLongClickListener {

    WaybillsListItemLongClick(WaybillsListActivity waybillslistactivity) {
        super();
        this.activity = waybillslistactivity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterview, View view, int position, long id) {
        String title = activity.getString(R.string.prompt);
        String message = activity.getString(R.string.delete_waybill);
        int type = DialogConstants.WARNING_TYPE;
        String okText = activity.getString(R.string.ok);
        String cancelText = activity.getString(R.string.cancel);
        // The title, the message and both button labels all come from string resources.
        TextRecord textrecord = new TextRecord(title, message, type, okText, cancelText);
        DialogFactory.createDoubleButtonDialog(activity, textrecord, new WaybillDeleteConfirmListener(this, position)).show();
        // Returning true consumes the long press, so no ordinary item click fires after it.
        return true;
    }

    final WaybillsListActivity activity;
}
