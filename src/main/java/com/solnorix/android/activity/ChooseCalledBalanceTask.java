/*
 * Fetches the user-center balance and, after the base class has handled the result, writes the
 * Timeline weight into the activity's balance label.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.model.Timeline;
import com.solnorix.android.request.UserCenterTask;

final class ChooseCalledBalanceTask extends UserCenterTask {

    final ChooseCalledActivity activity;

    ChooseCalledBalanceTask(ChooseCalledActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSucceed(Timeline result) {
        Timeline timeline = result;
        super.onSucceed(timeline);
        // Formatting the boxed Double with %s uses Double.toString, so 12.5 shows as 12.5 and 3
        // shows as 3.0.
        activity.balanceView.setText(String.format("通讯费余:%s元", Double.valueOf(timeline.getWeight())));
    }

}
