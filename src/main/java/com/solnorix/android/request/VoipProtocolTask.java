/*
 * Fetches the VOIP protocol text from the VOIP host, with login required, and returns the raw body
 * through StringParser. Progress display is left to the base class default.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.StringParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class VoipProtocolTask extends ResponseHandler<String> {

    public VoipProtocolTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.VOIP;
    }

    @Override
    protected final String getPath() {
        return "/mobile/voip/protocol.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<String> createParser() {
        return StringParser.getInstance();
    }

}
