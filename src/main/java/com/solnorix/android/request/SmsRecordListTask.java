/*
 * Declares a silent, login-only list request in which only the parsing is specific to this class.
 * The type argument List<CargoInfo> ties the class to createParser, which must return a
 * DataProvider of that same list type.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.CargoInfo;
import com.solnorix.android.parser.SmsRecordParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.JsonDecoder;
import com.solnorix.commons.util.HostProvider.HostType;

import java.util.List;

/**
 * Loads the account's SMS records from the LOC host. SmsRecordParser turns each array element into
 * a CargoInfo. Runs silently and requires a session.
 */
public class SmsRecordListTask extends
        ResponseHandler<List<CargoInfo>> {
    public SmsRecordListTask(Activity context) {
        super(context);
    }

    /**
     * Overrides the default host, so the request goes to the LOC service instead of the one
     * ResponseHandler uses otherwise.
     */
    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/sms/my-sms-records.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<List<CargoInfo>> createParser() {
        return JsonDecoder.listOf(SmsRecordParser
                .getInstance());
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }
}
