/*
 * Posts the buy-via-card request using the default host, with login required, and expects no
 * payload back because the parser is VoidParser.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

public class BuyViaCardTask extends ResponseHandler<Void> {

    public BuyViaCardTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/product/buy-via-card.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.getInstance();
    }

}
