/*
 * Deletes bound vehicles through the mobile4consignor path on the LOC host, with login required.
 * VoidParser means success carries no data. isShowProgress is true, and since no message is
 * overridden, the progress text is whatever the base class supplies by default.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class DeleteBindingVehiclesTask extends ResponseHandler<Void> {

    public DeleteBindingVehiclesTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile4consignor/vehicle/delete-binding-vehicles.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return true;
    }

}
