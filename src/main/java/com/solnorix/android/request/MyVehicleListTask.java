/*
 * Loads the vehicle list from the LOC host, with login required, and decodes it into a List of
 * ExtendedRecord. createParser wraps the VehicleInfoParser singleton with JsonDecoder.create and
 * returns a raw DataProvider, so the element type is unchecked. Runs without a progress dialog.
 * getServiceType and getPath can still be overridden.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.ExtendedRecord;
import com.solnorix.android.parser.VehicleInfoParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.util.HostProvider.HostType;

import java.util.List;

public class MyVehicleListTask extends ResponseHandler<List<ExtendedRecord>> {

    /**
     * Set once in the constructor and only read back through getOwnerId; none of the overrides
     * here put it into the request.
     */
    private long ownerId;

    public MyVehicleListTask(Activity activity, long ownerId) {
        super(activity);
        this.ownerId = ownerId;
    }

    @Override
    protected HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected String getPath() {
        return "/mobile/vehicle/my-vehicle-list.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final DataProvider createParser() {
        return JsonDecoder.create(
            VehicleInfoParser.getInstance()
        );
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }

    public final long getOwnerId() {
        return ownerId;
    }
}
