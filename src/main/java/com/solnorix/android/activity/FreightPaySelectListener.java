/*
 * Spinner listener that writes the selected position into PostFreightMessageActivity's
 * carTypeIndex and rebuilds the activity's summary text. Any non-zero position also calls
 * markSubmitted, while position 0 only updates the summary.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class FreightPaySelectListener implements AdapterView.OnItemSelectedListener {
    final PostFreightMessageActivity activity;

    FreightPaySelectListener(
            final PostFreightMessageActivity freightMessageActivity) {
        this.activity = freightMessageActivity;
    }

    /**
     * Stores carTypeIndex first so buildContent sees it. markSubmitted runs only for
     * positions greater than 0.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        this.activity.carTypeIndex = pos;
        this.activity.buildContent();
        if (pos > 0) {
            this.activity.markSubmitted();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
