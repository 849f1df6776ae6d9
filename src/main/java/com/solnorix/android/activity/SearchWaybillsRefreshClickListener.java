/*
 * Reruns the waybill search on click by calling the static SearchWaybillsActivity.searchWaybills
 * for the owning activity.
 */
package com.solnorix.android.activity;

import android.view.View;

final class SearchWaybillsRefreshClickListener
        implements android.view.View.OnClickListener {

    final SearchWaybillsActivity activity;

    SearchWaybillsRefreshClickListener(SearchWaybillsActivity searchwaybillsactivity) {
        activity = searchwaybillsactivity;
    }

    @Override
    public final void onClick(View view) {
        SearchWaybillsActivity.searchWaybills(activity);
    }
}
