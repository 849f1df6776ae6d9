/*
 * Asks the VOIP host to place a callback, with login required, and parses the reply into a Setting
 * through the ChargeParser singleton. Progress display is left to the base class default.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.Setting;
import com.solnorix.android.parser.ChargeParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider.HostType;

public class VoipCallbackTask extends ResponseHandler<Setting> {

    public VoipCallbackTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.VOIP;
    }

    @Override
    protected final String getPath() {
        return "/mobile/voip/request-callback.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<Setting> createParser() {
        return ChargeParser.getInstance();
    }

}
