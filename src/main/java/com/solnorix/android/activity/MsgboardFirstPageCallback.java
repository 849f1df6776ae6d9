/*
 * Handles the first-page result of the message board. It replaces lastResult, writes the refresh
 * time into the list header, rebuilds the adapter from all messages and decides whether the
 * load-more footer shows. Rows are filled from the "c", "ct", "dep" and "dest" map values.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solnorix.commons.bean.Msgboard;
import com.solnorix.commons.control.task.TaskListener.BaseActivityTask;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.ListMapper;
import com.evlatia.common.R;

import java.util.Date;

final class MsgboardFirstPageCallback extends BaseActivityTask {
    final MsgboardActivity activity;

    MsgboardFirstPageCallback(MsgboardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Msgboard msgboardResult = (Msgboard) result;
        activity.lastResult = msgboardResult;

        // The count comes from the result just stored, before the adapter is built.
        int countOfMsgs = activity.lastResult.getMsgs().size();
        activity.lastRefreshTime = DateFormats.MD_TIME_HMS.format(new Date());
        activity.listView.setHeaderText(activity.lastRefreshTime);
        activity.listView.setAdapter(new SimpleAdapter(activity, ListMapper.toRecordMaps(activity.lastResult), R.layout.freight_list_item, new String[]{"c", "ct", "dep", "dest"}, new int[]{R.id.freight_msg_content, R.id.freight_msg_create_time, R.id.freight_msg_dep, R.id.freight_msg_dest}));
        activity.listView.setVisibility(View.VISIBLE);

        // A page of 25 counts as full. With 0 messages the footer is hidden and a toast shows,
        // with 1 to 24 the footer is hidden, and with 25 or more it shows so older messages can be
        // fetched.
        if(countOfMsgs == 0)
        {
            activity.loadMoreView.setVisibility(View.GONE);
            Toast.makeText(activity, activity.getString(R.string.msg_msgboard_non_msgs), Toast.LENGTH_LONG).show();
        }
        else if (countOfMsgs < 25) {
            activity.loadMoreView.setVisibility(View.GONE);
        }
        else {
            activity.loadMoreView.setVisibility(View.VISIBLE);
        }
    }
}
