package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.Record;
import com.solnorix.android.parser.VehicleRecordParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider.HostType;

public class VehicleExistTask extends ResponseHandler<Record> {

    public VehicleExistTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/vehicle/is-vehicle-exist.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * The raw return type needs the unchecked suppression. VehicleRecordParser must yield a
     * Record for the ResponseHandler<Record> contract to hold. The existence check runs with no
     * dialog.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final DataProvider createParser() {
        return VehicleRecordParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }

}
