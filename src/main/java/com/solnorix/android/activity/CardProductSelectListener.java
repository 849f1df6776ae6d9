/*
 * Keeps RechargeCenterActivity's selectedProduct in step with the product spinner by reading
 * productList at the chosen position and showing that product's name in serviceTextView. A
 * position is only meaningful while the spinner's adapter was built from the same productList.
 */
package com.solnorix.android.activity;

import android.view.View;
import android.widget.AdapterView;

final class CardProductSelectListener implements AdapterView.OnItemSelectedListener {

    final RechargeCenterActivity activity;

    CardProductSelectListener(
            final RechargeCenterActivity rechargeCenterActivity) {
        this.activity = rechargeCenterActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos,
            long id) {
        this.activity.selectedProduct = this.activity.productList
                .get(pos);
        this.activity.serviceTextView.setText(activity.selectedProduct.getName());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
