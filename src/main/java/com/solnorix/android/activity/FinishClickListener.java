/*
 * Finishes SearchWaybillsActivity when its view is clicked; nothing else is done first.
 */
package com.solnorix.android.activity;

import android.view.View;

final class FinishClickListener
        implements android.view.View.OnClickListener {

    final SearchWaybillsActivity activity;

    FinishClickListener(SearchWaybillsActivity searchwaybillsactivity) {
        activity = searchwaybillsactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
