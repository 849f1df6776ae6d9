/*
 * Fetches one page of online vehicles from the LOC host for a logged-in session, and PageParser
 * turns the reply into a VehiclePage. No progress indicator is shown.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.VehiclePage;
import com.solnorix.android.parser.PageParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider.HostType;

public class OnlineVehicleTask extends
        ResponseHandler<VehiclePage> {
    public OnlineVehicleTask(final Activity context) {
        super(context);
        // Stores the context in the inherited activity field directly, after the base constructor
        // has already received it.
        super.activity = context;

    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/vehicle/online-vehicle.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<VehiclePage> createParser() {
        return PageParser.getInstance();
    }

    @Override
    protected boolean isShowProgress() {
        return false;
    }

}
