/*
 * Searches users by special line for a logged-in user without secure mode, and the shared
 * PageResultParser instance turns the reply into a VehicleBatch.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.VehicleBatch;
import com.solnorix.android.parser.PageResultParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;

/**
 * Task for searching users by special line.
 */
public class SearchBySpecialLineTask extends ResponseHandler<VehicleBatch> {

    public SearchBySpecialLineTask(Activity activity) {
        super(activity);
        // Sets the inherited activity field again with the value already passed to super.
        this.activity = activity;
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final boolean isSecure() {
        return false;
    }

    @Override
    protected final String getPath() {
        return "/mobile/user/search-by-special-line.do";
    }

    @Override
    protected final DataProvider<VehicleBatch> createParser() {
        return PageResultParser.getInstance();
    }
}
