/*
 * Configures a login-only GET to the freight main-item-list path on the FIS host. StringParser
 * returns the response as a raw String, and the caller does any further parsing.
 */
package com.solnorix.android.insurance.download;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.StringParser;
import com.solnorix.commons.util.HostProvider;

public class MainItemListLoader extends ResponseHandler<String> {

    public MainItemListLoader(Activity activity) {
        super(activity);
    }

    @Override
    protected final DataProvider<String> createParser() {
        return StringParser.getInstance();
    }

    @Override
    protected final String getPath() {
        return "/mobile/insurance/freight/mainitem-list.do";
    }

    /**
     * Unlike the other overrides, this one is not final, so a subclass may switch the request to
     * POST.
     */
    @Override
    protected boolean isPostRequest() {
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
