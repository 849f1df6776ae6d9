/*
 * Configures a ResponseHandler that POSTs to the freight apply path with login on the FIS host;
 * the reply is read with VoidParser, so the success handler receives no value.
 */
package com.solnorix.android.insurance.download;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;
import com.solnorix.commons.util.HostProvider;

public class InsuranceApplyLoader extends ResponseHandler<Void> {

    public InsuranceApplyLoader(Activity activity) {
        super(activity);
    }

    /**
     * This override only delegates, so callers learn of success only through the base class.
     */
    @Override
    protected void onSucceed(Void record) {
        super.onSucceed(record);
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.getInstance();
    }

    @Override
    protected final String getPath() {
        return "/mobile/insurance/freight/apply.do";
    }

    @Override
    protected final boolean isPostRequest() {
        return true;
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }
    
    @Override
    protected final HostProvider.HostType getServiceType() {
    	return HostProvider.HostType.FIS;
    }

}
