package com.solnorix.android.activity;

import android.app.Activity;
import android.view.View;

import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.control.task.TaskListener;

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
        // The pages already loaded stay; the footer goes back from the loading bar to "more", so
        // the failed page can be asked for again.
        loadMoreListener.activity.footerLayout.setVisibility(View.VISIBLE);
        loadMoreListener.activity.loadingBar.setVisibility(View.GONE);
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
