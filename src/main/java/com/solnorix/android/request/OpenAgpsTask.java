/*
 * Asks the LOC host type, over a logged-in secure request, to open AGPS, and VoidParser reads a
 * reply that carries no data.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider;

/**
 * Defines a OpenAgpsTask.
 */
public class OpenAgpsTask extends ResponseHandler<Void> {

    public OpenAgpsTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final boolean isSecure() {
        return true;
    }

    /**
     * The only task shown that supplies a progress message; the fixed text is returned as written,
     * with no resource lookup.
     */
    @Override
    protected final String getProgressMessage() {
        return "开通定位中...";
    }

    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/vehicle/open-agps.do";
    }

    @Override
    protected final DataProvider createParser() {
        return VoidParser.create();
    }
}
