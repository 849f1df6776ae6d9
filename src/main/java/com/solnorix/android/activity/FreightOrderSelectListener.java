package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class FreightOrderSelectListener implements AdapterView.OnItemSelectedListener {
    final PostFreightMessageActivity activity;

    FreightOrderSelectListener(
            final PostFreightMessageActivity postFreightMessageActivity) {
        activity = postFreightMessageActivity;
    }

    /**
     * Stores carLengthIndex before the summary is refreshed. Position 0 updates the summary but
     * skips onOptionSelected.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        this.activity.carLengthIndex = pos;
        PostFreightMessageActivity.refreshSummary(this.activity);
        if (pos > 0) {
            PostFreightMessageActivity.onOptionSelected(this.activity);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
