/*
 * Fetches a vehicle's location history from the LOC host, with login required, and returns a List
 * of DisplayItem. createParser wraps a new LocationParser in a JsonDecoder on each call, so parser
 * state is not shared between requests. No progress dialog is shown.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.DisplayItem;
import com.solnorix.android.parser.LocationParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.util.HostProvider.HostType;

import java.util.List;

public class LocationHistoryTask extends ResponseHandler<List<DisplayItem>> {

    public LocationHistoryTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/vehicle/location-history.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<List<DisplayItem>> createParser() {
        return new JsonDecoder<>(new LocationParser());
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }

}
