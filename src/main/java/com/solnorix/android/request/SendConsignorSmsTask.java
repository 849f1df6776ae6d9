/*
 * Sends a consignor SMS through the LOC host type over a logged-in secure request; VoidParser
 * reads the reply, so the result is Void.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider;

/**
 * Define a task for sending consignor sms
 */
public class SendConsignorSmsTask extends ResponseHandler<Void> {

    public SendConsignorSmsTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * Uses LOC, the same host type as the vehicle tasks, although the path sits under sms.
     */
    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.LOC;
    }

    @Override
    protected final boolean isSecure() {
        return true;
    }

    @Override
    protected final String getPath() {
        return "/mobile/sms/consignor-send.do";
    }

    @Override
    protected final DataProvider createParser() {
        return VoidParser.create();
    }
}
