/*
 * Click handler for a call record's add-vehicle control. It shows a two-button confirmation dialog
 * whose callback, AddVehicleCallback, reads this listener's controller and callRecord to send the
 * bind request.
 */
package com.solnorix.android.adapter;

import android.app.Dialog;
import android.view.View;

import com.solnorix.android.model.CallRecord;
import com.solnorix.dialog.DialogFactory;
import com.solnorix.a.model.DialogConstants;
import com.solnorix.a.model.TextRecord;
import com.evlatia.common.R;

final class AddVehicleClickListener implements View.OnClickListener {
    final CallRecordAdapter controller;
    final CallRecord callRecord;

    AddVehicleClickListener(CallRecordAdapter controller, CallRecord callRecord) {
        this.controller = controller;
        this.callRecord = callRecord;
    }

    @Override
    public final void onClick(View v) {
        // The title and button labels come from the activity's string resources, the question is a
        // fixed literal, and the dialog uses the default type.
        TextRecord msg = new TextRecord(controller.activity.getString(R.string.prompt), "将此车辆添加到我的车库？", DialogConstants.DEFAULT_TYPE, controller.activity.getString(R.string.ok), controller.activity.getString(R.string.cancel));
        Dialog dialog = DialogFactory.createDoubleButtonDialog(controller.activity, msg, new AddVehicleCallback(this));
        dialog.show();
    }
}
