/*
 * Spinner listener that records PostFreightMessageActivity's price-unit choice in priceUnitIndex
 * and refreshes the generated message text. It follows the same order as the other freight
 * selection listeners: store the index, rebuild, then possibly call markSubmitted.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class FreightModeSelectListener implements AdapterView.OnItemSelectedListener {

    final PostFreightMessageActivity activity;

    FreightModeSelectListener(
            final PostFreightMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores priceUnitIndex before refreshing the summary. Selecting position 0 does not call
     * markSubmitted.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        this.activity.priceUnitIndex = pos;
        this.activity.buildContent();
        if (pos > 0) {
            this.activity.markSubmitted();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
