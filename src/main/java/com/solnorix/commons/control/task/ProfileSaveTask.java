/*
 * Request that needs a login, sends profile changes to the save path and expects no reply value.
 * Its progress dialog shows the profile-saving message, and since isCancelable is not overridden,
 * ResponseHandler's default applies.
 */
package com.solnorix.commons.control.task;

import android.app.Activity;

import com.solnorix.commons.R;
import com.solnorix.commons.parser.DataProvider;
import com.solnorix.commons.parser.VoidParser;

public final class ProfileSaveTask extends ResponseHandler<Void> {
    public ProfileSaveTask(Activity activity) {
        super(activity);
    }

    @Override
    protected final String getPath() {
        return "/mobile/profile/save";
    }

    @Override
    protected final boolean requiresLogin() {
        return true;
    }

    @Override
    protected final DataProvider<Void> createParser() {
        return VoidParser.create();
    }

    @Override
    protected final String getProgressMessage() {
        return activity.getString(R.string.message_profile_saving);
    }
}
