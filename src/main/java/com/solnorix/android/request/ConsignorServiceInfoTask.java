/*
 * Requests consignor service information from the LOC host and turns the reply into a Stats object
 * through the WalletParser singleton. Login is required, and isShowProgress returns false, so the
 * base class runs it without a progress dialog.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.Stats;
import com.solnorix.android.parser.WalletParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider.HostType;

public class ConsignorServiceInfoTask extends ResponseHandler<Stats> {

    public ConsignorServiceInfoTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.LOC;
    }

    @Override
    protected final String getPath() {
        return "/mobile/myvehicle/consignor-service-info.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<Stats> createParser() {
        return WalletParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }

}
