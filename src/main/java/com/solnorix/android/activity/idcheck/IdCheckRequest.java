/*
 * Behaves as IdCardPayedTask except for its path. While isShowChargeTip is false or unset, it
 * posts to /mobile/idcheck/free-check.do; otherwise it uses the inherited path.
 */
package com.solnorix.android.activity.idcheck;

import android.app.Activity;

import com.solnorix.android.request.idcheck.IdCardPayedTask;
import com.solnorix.commons.util.Prefs;

final class IdCheckRequest extends IdCardPayedTask {

    final ConfirmIdCardClickListener listener;

    IdCheckRequest(ConfirmIdCardClickListener listener, Activity activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected final String getPath() {
        return !Prefs.getBoolean3("isShowChargeTip", false) ? "/mobile/idcheck/free-check.do" : super.getPath();
    }
}
