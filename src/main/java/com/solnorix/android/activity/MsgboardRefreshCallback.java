/*
 * Merges a refresh result into the message board. New messages go in front of the stored ones, the
 * header time is updated, max and total come from the result when it has messages, and the adapter
 * is rebuilt. An empty result shows a no-updates toast.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solnorix.commons.bean.Msgboard;
import com.solnorix.commons.control.task.TaskListener.BaseActivityTask;
import com.solnorix.commons.util.DateFormats;
import com.solnorix.commons.util.ListMapper;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class MsgboardRefreshCallback extends BaseActivityTask {
    final MsgboardActivity activity;

    MsgboardRefreshCallback(MsgboardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Msgboard msgboardResult = (Msgboard) result;
        // A new list is built, so new [n1, n2] and stored [o1] give [n1, n2, o1].
        List msgs = new ArrayList();

        msgs.addAll(msgboardResult.getMsgs());
        msgs.addAll(activity.lastResult.getMsgs());

        activity.lastResult.setMsgs(msgs);
        activity.lastRefreshTime = DateFormats.MD_TIME_HMS.format(new Date());
        activity.listView.setHeaderText(activity.lastRefreshTime);
        // An empty refresh keeps the stored max and total.
        if (msgboardResult.getMsgs().size() > 0) {
            activity.lastResult.setMax(msgboardResult.getMax());
            activity.lastResult.setTotalNumber(msgboardResult.getTotalNumber());
        }
        activity.listView.setAdapter(new SimpleAdapter(activity, ListMapper.toRecordMaps(activity.lastResult), R.layout.freight_list_item, new String[]{"c", "ct", "dep", "dest"}, new int[]{R.id.freight_msg_content, R.id.freight_msg_create_time, R.id.freight_msg_dep, R.id.freight_msg_dest}));

        if(msgboardResult.getMsgs().size() == 0)
        {
            Toast.makeText(activity, R.string.msg_msgboard_no_updates, Toast.LENGTH_LONG).show();
        }
    }

}
