/*
 * Sets up the add-vehicle request on the LOC host: ResponseHandler gets a login requirement and
 * VoidParser, so success carries no payload. Unlike AddTrackTask, it also overrides isShowProgress
 * to true, so the base class is asked to show a progress dialog while the call runs.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider.HostType;

/**
 * 增加车辆
 */
public class AddVehicleTask extends ResponseHandler<Void> {


    public AddVehicleTask(Activity activity){
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }


    @Override
    protected final String getPath() {
        return "/mobile/vehicle/add-vehicle.do";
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
