/*
 * Loads the card product list from the card-product-list path and fills RechargeCenterActivity's
 * product spinner with it. On success the list is stored in the activity's productList, and each
 * entry becomes a label of its discount price followed by the yuan sign, in the same order.
 * Because of that order, spinner position i maps to productList item i, which
 * CardProductSelectListener relies on.
 */
package com.solnorix.android.activity;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.solnorix.android.request.ProductListTask;
import com.solnorix.commons.bean.ProductSummary;
import com.evlatia.common.R;

import java.util.ArrayList;
import java.util.List;

final class CardProductListLoader extends ProductListTask {

    final RechargeCenterActivity activity;

    CardProductListLoader(final RechargeCenterActivity rechargeCenterActivity,
            Activity activity) {
        super(activity);
        this.activity = rechargeCenterActivity;
    }

    @Override
    protected final String getPath() {
        return "/mobile/product/card-product-list.do";
    }

    @Override
    protected final void onSucceed(List<ProductSummary> summaryList) {
        super.onSucceed(summaryList);
        this.activity.productList = summaryList;
        ArrayList productNames = new ArrayList();
        for (int i = 0; i < this.activity.productList.size(); ++i) {
            productNames.add(String.format("%s元",
                    Integer.valueOf(this.activity.productList
                            .get(i).getDiscountPrice())));
        }
        // Closed spinner items use the app's spinner_style layout, while rows in the open
        // drop-down use the platform's standard dropdown row.
        ArrayAdapter productSpinnerAdapter = new ArrayAdapter(this.activity,
                R.layout.spinner_style, productNames);
        productSpinnerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.activity.productSpinner.setAdapter(productSpinnerAdapter);
    }
}
