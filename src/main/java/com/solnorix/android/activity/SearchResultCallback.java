/*
 * Handles one page of special-line search results for SearchResultActivity. Before the request it
 * flips the footer switcher back. On success it appends the items to results and redraws; on error
 * it clears the adapter and removes the footer.
 */
package com.solnorix.android.activity;

import android.app.Activity;

import com.solnorix.android.request.SearchBySpecialLineTask;
import com.solnorix.android.model.VehicleBatch;
import com.solnorix.commons.control.task.ApiResult;
import com.solnorix.commons.exception.ErrorCode;

import java.util.Collections;

final class SearchResultCallback
        extends SearchBySpecialLineTask {

    final SearchResultActivity activity;

    SearchResultCallback(SearchResultActivity searchresultactivity,
            Activity activity1) {
        super(activity1);
        activity = searchresultactivity;
    }

    @Override
    public final void onError(ErrorCode apierror) {
        super.onError(apierror);
        activity.adapter.setCompanies(Collections.EMPTY_LIST);
        activity.resultList.removeFooterView(activity.footerSwitcher);
    }

    @Override
    protected final void onSucceed(VehicleBatch obj) {
        VehicleBatch vehiclebatch = obj;
        super.onSucceed(vehiclebatch);
        // An empty page removes the footer, so no next-page row is shown after the last page, but
        // showResults still runs to redraw the list.
        if (vehiclebatch.getItems().size() == 0) {
            activity.resultList.removeFooterView(activity.footerSwitcher);
        }
        else {
            activity.results.addAll(vehiclebatch.getItems());
        }
        activity.showResults(activity.results);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.footerSwitcher.showPrevious();
    }
}
