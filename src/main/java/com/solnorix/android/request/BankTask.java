/*
 * Fetches the bank path on the LOC host and hands back the body through StringParser, with login
 * required. getServiceType and getPath are not final, so a subclass may change host or path, but
 * the login rule and parser stay fixed.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.StringParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class BankTask extends ResponseHandler<String> {

    public BankTask(Activity activity) {
        super(activity);
    }

    @Override
    protected HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected String getPath() {
        return "/mobile/vehicle/bank.do";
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
