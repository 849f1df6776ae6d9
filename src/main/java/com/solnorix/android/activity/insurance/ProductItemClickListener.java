/*
 * Opens BranchesListActivity for any tapped product row; position and id are ignored, so every row
 * leads to the same screen with no product passed along.
 */
package com.solnorix.android.activity.insurance;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnorix.android.activity.idcheck.BranchesListActivity;

final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final InsuranceProductListActivity activity;

    ProductItemClickListener(InsuranceProductListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        activity.startActivity(new Intent(activity, BranchesListActivity.class));
    }
}
