/*
 * Configures the response handler for a waybill-create request. It sends to
 * /mobile/waybill/create.do, requires login, and parses the reply into a WaybillSyncSet with the
 * shared TrackPointParser. It also shows progress with the submitting-waybill string.
 */
package com.solnorix.android.waybill.task;

import android.app.Activity;

import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.parser.TrackPointParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.evlatia.common.R;

/**
 * @title:创建运单
 */
public class CreateWaybillTask extends ResponseHandler<WaybillSyncSet> {

    public CreateWaybillTask(Activity context) {
        super(context);
    }

    @Override
    protected final String getPath() {
        return "/mobile/waybill/create.do";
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
        // The text is read through the activity field held by the base handler.
        return activity.getResources().getString(R.string.submit_ing_wayBill);
    }
}
