/*
 * Copies the selected spinner entry from letterList into letterCode. A position at or past the
 * size of letterList leaves letterCode unchanged, and losing the selection keeps the last value.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class SearchWaybillsLetterSpinnerListener
        implements android.widget.AdapterView.OnItemSelectedListener {

    final SearchWaybillsActivity activity;

    SearchWaybillsLetterSpinnerListener(SearchWaybillsActivity searchwaybillsactivity) {
        activity = searchwaybillsactivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view,
                                     int position, long id) {
        // The bound check covers a spinner that has more rows than letterList.
        if (position < activity.letterList.size()) {
            activity.letterCode = activity.letterList.get(position);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
