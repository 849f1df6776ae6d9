/*
 * Fetches a vehicle's location history from the LOC host type over a logged-in secure request.
 * JsonDecoder wraps the shared PositionParser instance, and the class declares List<Payment> as
 * its result type.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.Payment;
import com.solnorix.android.parser.PositionParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.util.HostProvider;

import java.util.List;

/**
 * Defines a VehicleLocationHistoryTask.
 */
public class VehicleLocationHistoryTask extends ResponseHandler<List<Payment>> {

    public VehicleLocationHistoryTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * LOC is the same host type used by EditVehicleTask, OpenAgpsTask and SendConsignorSmsTask.
     */
    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.LOC;
    }

    @Override
    protected final boolean isSecure() {
        return true;
    }

    @Override
    protected final String getPath() {
        return "/mobile/vehicle/location-history.do";
    }

    @Override
    protected final DataProvider createParser() {
        return JsonDecoder.wrap(PositionParser.getInstance());
    }
}
