/*
 * Click handler that starts a call for one call record through CallHelper. It passes the record's
 * id and code, the CAMCH vehicle tab, a false flag and the adapter's activity.
 */
package com.solnorix.android.adapter;

import android.view.View;

import com.solnorix.android.model.CallRecord;
import com.solnorix.android.model.VehicleTab;
import com.solnorix.android.utils.CallHelper;

final class ChannelClickListener implements View.OnClickListener {
    final CallRecordAdapter controller;
    final CallRecord callRecord;

    ChannelClickListener(CallRecordAdapter controller, CallRecord callRecord) {
        this.controller = controller;
        this.callRecord = callRecord;
    }

    @Override
    public final void onClick(View v) {
        CallHelper.makeCall(false, VehicleTab.CAMCH, callRecord.getId(), callRecord.getCode(), controller.activity);
    }
}
