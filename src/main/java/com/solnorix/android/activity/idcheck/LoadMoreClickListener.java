/*
 * Loads the next page of check history. It shows the loading bar in the footer, raises
 * IdCardListActivity.pageNumber, and requests that page with 15 items through IdCardHistoryTask.
 */
package com.solnorix.android.activity.idcheck;

import android.view.View;

import com.solnorix.android.request.idcheck.IdCardHistoryTask;
import com.solnorix.commons.control.task.RequestParams;

import java.util.HashMap;
import java.util.Map;

final class LoadMoreClickListener implements View.OnClickListener {
    final IdCardListActivity activity;

    LoadMoreClickListener(IdCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.viewSwitcher.showNext();
        this.activity.loadMoreLayout.setVisibility(View.GONE);
        this.activity.loadingBar.setVisibility(View.VISIBLE);
        IdCardListActivity idCardListActivity = this.activity;
        // pageNumber is raised before the request, so starting from page 1 the first tap asks for
        // pn 2.
        idCardListActivity.pageNumber = idCardListActivity.pageNumber + 1;
        Map map = new HashMap();
        map.put("pn", Integer.valueOf(this.activity.pageNumber));
        map.put("ps", Integer.valueOf(15));
        new IdCardHistoryTask(this.activity).execute(new RequestParams(map));
    }
}
