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
     * The index is stored before buildContent so the summary reads the new value. Position 0
     * never triggers markSubmitted.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        this.activity.goodsTypeIndex = pos;
        this.activity.buildContent();
        if (pos > 0) {
            this.activity.markSubmitted();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
