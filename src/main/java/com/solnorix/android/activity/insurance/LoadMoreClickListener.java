/*
 * Requests the next history page when the footer button is pressed, showing the loading bar and
 * starting a LoadMoreTask with page number pn and page size ps of 15.
 */
package com.solnorix.android.activity.insurance;

import android.view.View;

import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;

final class LoadMoreClickListener implements View.OnClickListener {
    final InsuranceHistoryActivity activity;

    LoadMoreClickListener(InsuranceHistoryActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View view) {
        // 读取下一页
        activity.footerSwitcher.showNext();
        activity.loadMoreView.setVisibility(View.GONE);
        activity.loadingBar.setVisibility(View.VISIBLE);
        // Raised before the request and lowered again by LoadMoreTask on failure: from 1 the
        // request asks for 2, and a failed try leaves it at 1.
        activity.pageNumber++;
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pn", activity.pageNumber);
        params.put("ps", 15);
        final RequestParams requestParams = new RequestParams(params);
        final LoadMoreTask task = new LoadMoreTask(this, activity);
        task.execute(new RequestParams[]{requestParams});
    }
}
