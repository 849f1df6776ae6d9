/*
 * Spinner listener that feeds the weight-unit choice into PostFreightMessageActivity's shared form
 * state. Like the other freight selection listeners, it writes one index field, rebuilds the
 * summary text through buildContent, and then may call markSubmitted.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class FreightCountSelectListener implements AdapterView.OnItemSelectedListener {
    final PostFreightMessageActivity activity;

    FreightCountSelectListener(
            final PostFreightMessageActivity postFreightMessageActivity) {
        activity = postFreightMessageActivity;
    }

    /**
     * Stores the weight unit index and then refreshes the summary. Only positions above 0 call
     * markSubmitted.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        this.activity.weightUnitIndex = pos;
        this.activity.buildContent();
        if (pos > 0) {
            this.activity.markSubmitted();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
