/*
 * Advances SearchResultActivity to the next page. pageNumber is incremented before loadPage runs,
 * so loadPage already sees the new page number.
 */
package com.solnorix.android.activity;

import android.view.View;

final class NextPageClickListener
        implements android.view.View.OnClickListener {

    final SearchResultActivity activity;

    NextPageClickListener(SearchResultActivity searchresultactivity) {
        activity = searchresultactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.pageNumber++;
        activity.loadPage();
    }
}
