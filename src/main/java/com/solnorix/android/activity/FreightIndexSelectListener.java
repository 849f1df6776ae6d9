package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class FreightIndexSelectListener implements AdapterView.OnItemSelectedListener {

    final PostFreightMessageActivity activity;

    FreightIndexSelectListener(
            final PostFreightMessageActivity postFreightMessageActivity) {
        this.activity = postFreightMessageActivity;
    }

    /**
     * The index is stored before refreshSummary so the summary reads the new value. Position 0
     * never triggers onOptionSelected.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        this.activity.goodsTypeIndex = pos;
        PostFreightMessageActivity.refreshSummary(this.activity);
        if (pos > 0) {
            PostFreightMessageActivity.onOptionSelected(this.activity);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
