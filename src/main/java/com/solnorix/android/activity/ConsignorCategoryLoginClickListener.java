/*
 * Login button handler on the category tab screen: it opens LoginActivity on top without finishing
 * the tab activity, so Back returns to the categories.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class ConsignorCategoryLoginClickListener implements View.OnClickListener {

    final ConsignorCategoryTabActivity activity;

    ConsignorCategoryLoginClickListener(ConsignorCategoryTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

}
