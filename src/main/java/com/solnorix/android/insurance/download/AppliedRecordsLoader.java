/*
 * Configures the shared ResponseHandler flow for one request: a GET to the freight applied-records
 * path, sent with login to the FIS host type, whose response ElementListParser turns into an
 * ItemList.
 */
package com.solnorix.android.insurance.download;

import android.app.Activity;

import com.solnorix.android.model.ItemList;
import com.solnorix.android.parser.ElementListParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider;

public class AppliedRecordsLoader extends ResponseHandler<ItemList> {

    public AppliedRecordsLoader(Activity activity) {
        super(activity);
    }

    /**
     * Parsing is handed to ElementListParser.getInstance(), so this loader adds no parsing logic
     * of its own.
     */
    @Override
    protected final DataProvider<ItemList> createParser() {
        return ElementListParser.getInstance();
    }

    @Override
    protected void onSucceed(ItemList record) {
        super.onSucceed(record);
    }

    @Override
    protected final String getPath() {
        return "/mobile/insurance/freight/applied-records.do";
    }

    @Override
    protected final boolean isPostRequest() {
        return false;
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
