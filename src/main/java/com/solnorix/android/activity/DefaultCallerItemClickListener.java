/*
 * Item handler for the default-caller list that sends the tapped number to the server as the new
 * default through SetDefaultCallerTask.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class DefaultCallerItemClickListener implements AdapterView.OnItemClickListener {
    final DefaultCallerSettingActivity activity;

    DefaultCallerItemClickListener(DefaultCallerSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the tapped position is cast to String, so the list must hold plain
        // number strings.
        final String mobile = (String) activity.adapter.getItem(position);
        HashMap<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("mobile", mobile);
        // The number is also handed to the task, because its success handler records it and shows
        // it in a toast.
        new SetDefaultCallerTask(this, activity, mobile).execute(new RequestParams(parameters));
    }
}
