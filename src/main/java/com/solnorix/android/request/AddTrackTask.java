/*
 * Sets up a request that returns no data: ResponseHandler gets the LOC host type, the add-track
 * path, a login requirement and the shared VoidParser instance. Only the path differs from
 * CancelTrackTask, and it leaves progress display to the base class.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class AddTrackTask extends ResponseHandler<Void> {

    public AddTrackTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/myvehicle/add-track.do";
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
