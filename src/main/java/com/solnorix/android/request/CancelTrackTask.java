/*
 * Sends the cancel-track request on the LOC host with login required, parsing nothing from the
 * reply. It differs from AddTrackTask only in its path, so the two form a pair.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class CancelTrackTask extends ResponseHandler<Void> {

    public CancelTrackTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/myvehicle/cancel-track.do";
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
