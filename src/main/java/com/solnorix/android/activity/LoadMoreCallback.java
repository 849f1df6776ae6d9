package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.TaskListener;

import java.util.Collections;
import java.util.List;

final class LoadMoreCallback extends TaskListener.BaseActivityTask
{
    final LoadMoreClickListener loadMoreListener;

    LoadMoreCallback(LoadMoreClickListener loadMoreListener, Activity activity)
    {
        super(activity);
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public final void onError(ApiResult.Status error)
    {
        super.onError(error);
        // An error replaces the whole list with an empty one, dropping pages already loaded, not
        // just the failed page.
        loadMoreListener.activity.listAdapter.replaceFreights(Collections.EMPTY_LIST);
    }

    @Override
    public final void onResult(Object msgAsList)
    {
        List messages = (List) msgAsList;
        super.onResult(messages);
        FreightHistoryListActivity.showLoadedMessages(loadMoreListener.activity, messages);
        // Appended rows arrive unchecked, so select-all is cleared.
        FreightHistoryListActivity.selectAllCheckBox.setChecked(false);
    }
}
