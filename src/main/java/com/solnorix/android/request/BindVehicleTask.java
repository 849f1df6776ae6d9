/*
 * Sends the bind-vehicle request with login required and parses the reply with VoidParser. The
 * path includes a /loc prefix, whereas the other LOC-host tasks here start at /mobile, so it
 * resolves differently against the LOC base address.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class BindVehicleTask extends ResponseHandler<Void> {

    public BindVehicleTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/loc/mobile/vehicle/bind-vehicle.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.getInstance();
    }

}
