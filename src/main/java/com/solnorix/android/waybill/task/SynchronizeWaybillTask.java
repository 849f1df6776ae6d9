/*
 * Configures the response handler for a waybill-synchronize request to
 * /mobile/waybill/synchronize.do. It requires login and parses the reply into a WaybillSyncSet
 * with the shared TrackPointParser.
 */
package com.solnorix.android.waybill.task;

import android.app.Activity;

import com.solnorix.android.model.WaybillSyncSet;
import com.solnorix.android.parser.TrackPointParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;

/**
 * @title:同步运单
 */
public class SynchronizeWaybillTask extends ResponseHandler<WaybillSyncSet> {

    public SynchronizeWaybillTask(Activity context) {
        super(context);
    }

    @Override
    protected final String getPath() {
        return "/mobile/waybill/synchronize.do";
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
        // No progress is shown, unlike the create, update and delete tasks in this package, which
        // return true.
        return false;
    }
}
