/*
 * Opens BranchesListActivity on any product tap. Neither the tapped position nor the product is
 * passed on, so every row leads to the same screen.
 */
package com.solnorix.android.activity.idcheck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final IdCardProductListActivity activity;

    ProductItemClickListener(IdCardProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.startActivity(new Intent(this.activity, BranchesListActivity.class));
    }
}
