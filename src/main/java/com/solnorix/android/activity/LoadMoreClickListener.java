/*
 * Loads the next page of freight history when "more" is tapped. The request is keyed by the id of
 * the last loaded row, and LoadMoreCallback receives the result.
 */
package com.solnorix.android.activity;

import android.view.View;

import com.solnorix.android.request.BeforeMessageTask;
import com.solnorix.commons.bean.MsgboardMessage;
import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LoadMoreClickListener implements View.OnClickListener
{
    final FreightHistoryListActivity activity;

    LoadMoreClickListener(FreightHistoryListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // The footer flips and the loading bar replaces "more" before the request, so another tap
        // cannot start while this one is pending.
        activity.footerSwitcher.showNext();
        activity.footerLayout.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);
        Map params = new HashMap();
        List freights = activity.listAdapter.getFreights();
        if (freights.size() > 0)
        {
            // With rows loaded, "l" is the last row's id. For example, if the last of 15 rows has
            // id 120, "l" is 120. With no rows, "l" is omitted.
            params.put("l", ((MsgboardMessage) freights.get(freights.size() - 1)).getId());
        }
        // A fixed value of 15 is sent under "fs" with every request.
        params.put("fs", 15);
        RequestParams request = new RequestParams(params);
        new BeforeMessageTask(activity).setCallback(new LoadMoreCallback(this, activity)).execute(new RequestParams[]{request});
    }
}
