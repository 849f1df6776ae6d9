/*
 * Spinner listener that copies the selected position into PostFreightMessageActivity's
 * carLengthIndex and then asks the activity to rebuild its summary through buildContent, so the
 * summary reflects the latest selection. Non-zero positions also reach markSubmitted.
 */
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
     * skips markSubmitted.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        this.activity.carLengthIndex = pos;
        this.activity.buildContent();
        if (pos > 0) {
            this.activity.markSubmitted();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
