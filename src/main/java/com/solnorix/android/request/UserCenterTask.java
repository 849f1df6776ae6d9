/*
 * Loads user-center data on the default host, with login required, parsing it into a Timeline
 * through the StatisticsParser singleton. isShowProgress returns false, so the screen refreshes
 * without a dialog.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.Timeline;
import com.solnorix.android.parser.StatisticsParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;

public class UserCenterTask extends ResponseHandler<Timeline> {

    public UserCenterTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/profile/user-center.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<Timeline> createParser() {
        return StatisticsParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }

}
