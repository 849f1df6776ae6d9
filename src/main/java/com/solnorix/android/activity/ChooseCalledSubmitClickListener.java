/*
 * Starts a new ChooseCalledSubmitTask with empty request parameters on each click. The task's
 * success callback then opens the call-notes dialog over this activity.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class ChooseCalledSubmitClickListener implements View.OnClickListener {

    final ChooseCalledActivity activity;

    ChooseCalledSubmitClickListener(ChooseCalledActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new ChooseCalledSubmitTask(this, activity).execute(new RequestParams(new HashMap()));
    }

}
