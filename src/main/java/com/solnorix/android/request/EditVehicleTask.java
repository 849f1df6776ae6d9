/*
 * Posts a logged-in vehicle edit to the LOC host type and reads the reply with VoidParser. The
 * class holds no state, so the edited values come from the parameters it is executed with.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider;

/**
 * Defines a EditVehicleTask.
 */
public class EditVehicleTask extends ResponseHandler<Void> {

    public EditVehicleTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * LOC is shared with the other vehicle tasks, but isSecure is not overridden here, unlike
     * OpenAgpsTask.
     */
    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/vehicle/edit-vehicle.do";
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.create();
    }
}
