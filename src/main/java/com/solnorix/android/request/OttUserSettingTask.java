/*
 * Reads the OTT user setting from the VOIP host type for a logged-in user, and the shared
 * ConsentParser instance turns the reply into a ToggleState.
 */
package com.solnorix.android.request;

import android.app.Activity;

import com.solnorix.android.model.ToggleState;
import com.solnorix.android.parser.ConsentParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.util.HostProvider;

/**
 * Defines a OttUserSettingTask.
 */
public class OttUserSettingTask extends ResponseHandler<ToggleState> {

    public OttUserSettingTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final HostProvider.HostType getServiceType() {
        return HostProvider.HostType.VOIP;
    }

    @Override
    protected final String getPath() {
        return "/mobile/voip/ott-user-setting.do";
    }

    @Override
    protected final DataProvider<ToggleState> createParser() {
        return ConsentParser.getInstance();
    }

    /**
     * Explicitly not secure, while the other VOIP tasks leave isSecure to ResponseHandler.
     */
    @Override
    protected final boolean isSecure() {
        return false;
    }
}
