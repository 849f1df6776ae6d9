/*
 * Asks the LOC host how many location lookups remain for the logged-in account and parses the
 * reply as a single Integer. Unlike the silent tasks, it shows a progress indicator with its own
 * message while the request runs.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.IntegerParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class LocationTimesTask extends
        ResponseHandler<Integer> {
    public LocationTimesTask(final Activity context) {
        super(context);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/vehicle/get-location-remaining-times.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * Raw DataProvider type; IntegerParser has to yield an Integer to match the
     * ResponseHandler<Integer> type argument.
     */
    @Override
    protected final DataProvider createParser() {
        return IntegerParser.getInstance();
    }

    @Override
    protected boolean isShowProgress() {
        return true;
    }

    @Override
    protected final String getProgressMessage() {
        return "获取剩余定位次数中...";
    }
}
