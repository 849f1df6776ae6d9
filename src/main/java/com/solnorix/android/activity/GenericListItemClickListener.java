/*
 * Routes taps on the pull list by position, handing an inner row's item to the activity and
 * treating the last position as a request to load more.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class GenericListItemClickListener implements AdapterView.OnItemClickListener {

    final GenericPullEventListActivity activity;

    GenericListItemClickListener(GenericPullEventListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int whichIndex, long identity) {
        // With a count of 12, positions 1 to 10 deliver their items, 11 loads more, and 0 does
        // nothing.
        if (whichIndex > 0 && whichIndex < parent.getCount() - 1) {
            Object data = parent.getItemAtPosition(whichIndex);
            this.activity.onDataLoaded(data);
        } else if (whichIndex >= parent.getCount() - 1) {
            this.activity.onLoadMore();
        }
    }
}
