/*
 * Runs one history page request for LoadMoreClickListener: on success the records are appended to
 * InsuranceHistoryActivity, and on a status callback the page counter and footer are rolled back.
 */
package com.solnorix.android.activity.insurance;

import android.app.Activity;
import android.view.View;

import com.solnorix.android.insurance.download.AppliedRecordsLoader;
import com.solnorix.android.model.ItemList;
import com.solnorix.commons.control.task.ApiResult;

final class LoadMoreTask extends AppliedRecordsLoader {
    final LoadMoreClickListener activity;

    LoadMoreTask(LoadMoreClickListener activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSucceed(final ItemList list) {
        super.onSucceed(list);
        // activity.activity is the InsuranceHistoryActivity held by the listener.
        activity.activity.appendItems(list);
    }

    @Override
    protected void onStatus(final ApiResult.Status status) {
        super.onStatus(status);
        // The page was not fetched (no network, ...): the load-more button asks for it again.
        activity.activity.pageNumber--;
        activity.activity.loadMoreView.setVisibility(View.VISIBLE);
        // Showing the button again and hiding the bar lets the user retry; the footer switcher
        // itself is not switched back.
        activity.activity.loadingBar.setVisibility(View.GONE);
    }
}
