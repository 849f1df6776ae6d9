/*
 * Saves a VOIP remark on the VOIP host type without requiring login, and VoidParser turns the
 * reply into a Void result.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider;

public class SaveVoipRemarkTask extends ResponseHandler<Void> {
    public SaveVoipRemarkTask(Activity activity) {
        super(activity);
    }

    /**
     * The only VOIP task shown that does not require login; isSecure is not overridden.
     */
    @Override
    protected final boolean requiresLogin() {
        return false;
    }

    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.VOIP;
    }

    @Override
    protected final String getPath() {
        return "/mobile/voip/save-remark.do";
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.create();
    }
}
