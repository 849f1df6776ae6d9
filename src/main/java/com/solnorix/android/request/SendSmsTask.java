/*
 * Asks the LOC host to send an SMS for the logged-in user and shows a progress indicator while it
 * runs. CompanyInfoParser parses the reply into a LocationInfo. There is no onSucceed override, so
 * handling the result is left to ResponseHandler.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.LocationInfo;
import com.solnorix.android.parser.CompanyInfoParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider.HostType;

public class SendSmsTask extends
        ResponseHandler<LocationInfo> {
    public SendSmsTask(final Activity context) {
        super(context);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/sms/request-send-sms.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<LocationInfo> createParser() {
        return CompanyInfoParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return true;
    }
}
