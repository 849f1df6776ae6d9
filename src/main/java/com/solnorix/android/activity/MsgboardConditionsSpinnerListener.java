/*
 * Stores the keyword option for the selected spinner position in the conditions activity, where
 * the confirm listener reads it.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solnorix.commons.data.SearchOptions;

final class MsgboardConditionsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MsgboardConditionsActivity activity;

    MsgboardConditionsSpinnerListener(MsgboardConditionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The option array needs an entry for every spinner position, and clearing the selection
        // keeps the last keyword.
        activity.keyword = SearchOptions.KEYWORD_OPTIONS[position];
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
