/*
 * Receives the result of the first-page load of the freight history list. On success it hands the
 * rows to FreightHistoryListActivity.showLoadedMessages; on failure it empties the list.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;

import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.TaskListener;

import java.util.Collections;
import java.util.List;

final class FreightHistoryLoadCallback extends TaskListener.BaseActivityTask
{
    final FreightHistoryListActivity activity3;


    FreightHistoryLoadCallback(FreightHistoryListActivity activity, Activity activity1)
    {
        super(activity1);
        this.activity3 = activity;
    }

    @Override
    public final void onError(ApiResult.Status pError)
    {
        super.onError(pError);
        // An error leaves the list empty rather than keeping old rows.
        this.activity3.listAdapter.replaceFreights(Collections.EMPTY_LIST);
        // The loading bar gives way to "more", which asks for the first page again.
        this.activity3.footerLayout.setVisibility(View.VISIBLE);
        this.activity3.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResult(Object result)
    {
        List result2 = (List) result;
        super.onResult(result2);
        // The result is cast to a raw List, so the task must deliver a List here or the cast
        // fails.
        FreightHistoryListActivity.showLoadedMessages(this.activity3, result2);
    }
}
