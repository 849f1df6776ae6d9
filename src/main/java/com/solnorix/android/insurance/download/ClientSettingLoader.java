/*
 * Configures a ResponseHandler for a login-only GET to the client-setting path, with
 * SettingsParser turning the response into Permissions.
 */
package com.solnorix.android.insurance.download;

import android.app.Activity;

import com.solnorix.android.model.Permissions;
import com.solnorix.android.parser.SettingsParser;
import com.solnorix.commons.control.task.ResponseHandler;
import com.solnorix.commons.parser.DataProvider;

public class ClientSettingLoader extends ResponseHandler<Permissions>{

    public ClientSettingLoader(Activity activity) {
        super(activity);
    }

    @Override
    protected final DataProvider<Permissions> createParser() {
        return SettingsParser.getInstance();
    }

    /**
     * Unlike the freight loaders, this class does not override getServiceType, so the base class's
     * host choice applies.
     */
    @Override
    protected final String getPath() {
        return "/mobile/setting/client-setting.do";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final boolean isPostRequest() {
        return false;
    }

}
