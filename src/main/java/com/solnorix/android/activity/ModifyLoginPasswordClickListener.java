/*
 * Starts the login password change. After the activity's static input check passes, it sends the
 * old and new password fields as opwd and npwd to a password-change task.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.Map;

final class ModifyLoginPasswordClickListener implements View.OnClickListener {

    final ModifyLoginPasswordActivity activity;

    ModifyLoginPasswordClickListener(ModifyLoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (ModifyLoginPasswordActivity.isInputValid(this.activity)) {
            Map<String, Object> arguments = new HashMap<String, Object>();
            // The getText() results go into the map directly, without toString, so the map holds
            // the editable text objects.
            arguments.put("opwd", this.activity.originalPasswordEdit.getText());
            arguments.put("npwd", this.activity.newPasswordEdit.getText());
            RequestParams params = new RequestParams(arguments);
            new ModifyLoginPasswordTask(this, this.activity).execute(params);
        }
    }
}
