/*
 * Updates the VOIP mobile number for a logged-in user on the VOIP host type, with VoidParser
 * turning the reply into a Void result.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider;

/**
 * 更新在线电话号码
 */
public class UpdateVoipMobileTask extends ResponseHandler<Void> {

    public UpdateVoipMobileTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * isSecure is not overridden, so the secure flag comes from ResponseHandler.
     */
    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.VOIP;
    }

    @Override
    protected final String getPath() {
        return "/mobile/voip/update-voip-mobile.do";
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.create();
    }
}
