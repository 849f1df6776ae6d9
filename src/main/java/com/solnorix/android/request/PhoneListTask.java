/*
 * Requests a phone list for a logged-in session on the default host and parses it with
 * AccountInfoParser into a single TripInfo rather than a list. No progress indicator is shown.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.TripInfo;
import com.solnorix.android.parser.AccountInfoParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;

public class PhoneListTask extends
        ResponseHandler<TripInfo> {
    public PhoneListTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/msg/phones.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    /**
     * Returns the shared AccountInfoParser instance, whose output type must be TripInfo.
     */
    @Override
    protected final DataProvider<TripInfo> createParser() {
        return AccountInfoParser.getInstance();
    }

    @Override
    protected final boolean isShowProgress() {
        return false;
    }
}
