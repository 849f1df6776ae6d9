/*
 * Appends an older page of messages to lastResult, updates min and total, rebuilds the adapter and
 * scrolls to the first new row.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;
import android.widget.SimpleAdapter;

import com.solnorix.commons.bean.Msgboard;
import com.solnorix.commons.control.task.TaskListener.BaseActivityTask;
import com.solnorix.commons.util.ListMapper;
import com.evlatia.common.R;

final class MsgboardLoadMoreCallback extends BaseActivityTask {
    final MsgboardActivity activity;

    MsgboardLoadMoreCallback(MsgboardActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        Msgboard msgboardResult = (Msgboard) result;
        // The size is taken before the append so it becomes the index of the first new row: 25
        // existing messages plus 25 new ones select row 25.
        int msgsLengthBeforeAdd = activity.lastResult.getMsgs().size();

        activity.lastResult.getMsgs().addAll(msgboardResult.getMsgs());
        // Min and total are copied whenever the combined list is non-empty, even when this page
        // brought no messages.
        if(activity.lastResult.getMsgs().size() > 0) {
            activity.lastResult.setMin(msgboardResult.getMin());
            activity.lastResult.setTotalNumber(msgboardResult.getTotalNumber());
        }
        activity.listView.setAdapter(new SimpleAdapter(activity, ListMapper.toRecordMaps(activity.lastResult), R.layout.freight_list_item, new String[]{"c", "ct", "dep", "dest"}, new int[]{R.id.freight_msg_content, R.id.freight_msg_create_time, R.id.freight_msg_dep, R.id.freight_msg_dest}));

        // Keep the first newly loaded item in view.
        activity.listView.setSelection(msgsLengthBeforeAdd);

        // A page shorter than 25 hides the footer, while a full page keeps it for the next fetch.
        if (msgboardResult.getMsgs().size() < 25) {
            activity.loadMoreView.setVisibility(View.GONE);
        }
        else {
            activity.loadMoreView.setVisibility(View.VISIBLE);
        }
    }
}
