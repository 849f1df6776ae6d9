/*
 * Configures the response handler for a waybill-update request. It sends to
 * /mobile/waybill/update.do, requires login, and parses the reply into a WaybillSyncSet with the
 * shared TrackPointParser. Progress is shown with the submitting-waybill string.
 */
package com.solnorix.android.waybill.task;

import android.app.Activity;

import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.parser.TrackPointParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.evlatia.common.R;

/**
 * @title:更新运单
 */
public class UpdateWaybillTask extends ResponseHandler<WaybillSyncSet> {

    public UpdateWaybillTask(Activity context) {
        super(context);
    }

    @Override
    protected final String getPath() {
        return "/mobile/waybill/update.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<WaybillSyncSet> createParser() {
        return TrackPointParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return true;
    }

    @Override
    protected final String getProgressMessage() {
        // Same progress text as the create task, read through the activity field of the base
        // handler.
        return activity.getResources().getString(R.string.submit_ing_wayBill);
    }
}
