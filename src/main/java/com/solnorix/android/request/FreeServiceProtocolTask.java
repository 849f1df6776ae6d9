/*
 * Fetches the free-service protocol text from the ICS host, with login required, and returns it as
 * a String. A progress dialog is requested and made non-cancelable, so the user cannot back out of
 * it. onPreExecute is not final, so a subclass can replace that behaviour.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.StringParser;
import com.solnorix.commons.util.HostProvider.HostType;

public class FreeServiceProtocolTask extends ResponseHandler<String> {

    public FreeServiceProtocolTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final HostType getServiceType() {
        return HostType.ICS;
    }

    @Override
    protected final String getPath() {
        return "/mobile/idcheck/free-service-protocol.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<String> createParser() {
        return StringParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog exists only if the base onPreExecute created one, so this null check keeps
        // the override safe when it did not.
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
        }
    }

}
