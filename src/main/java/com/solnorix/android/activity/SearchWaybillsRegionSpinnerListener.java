/*
 * Copies the selected spinner entry from regionList into regionCode. A position at or past the
 * size of regionList leaves regionCode unchanged, and losing the selection keeps the last value
 * too.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class SearchWaybillsRegionSpinnerListener
        implements android.widget.AdapterView.OnItemSelectedListener {

    final SearchWaybillsActivity activity;

    SearchWaybillsRegionSpinnerListener(SearchWaybillsActivity searchwaybillsactivity) {
        activity = searchwaybillsactivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view,
                                     int position, long id) {
        if (position < activity.regionList.size()) {
            activity.regionCode = activity.regionList.get(position);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
