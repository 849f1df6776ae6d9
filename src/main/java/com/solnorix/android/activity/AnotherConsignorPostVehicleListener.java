/*
 * Click handler that launches the post-vehicle-message screen from the consignor category tab
 * activity it holds. The listener keeps no state beyond that one reference.
 */
package com.solnorix.android.activity;

import android.content.Intent;
import android.view.View;

final class AnotherConsignorPostVehicleListener implements View.OnClickListener {
    final AnotherConsignorCategoryTabActivity activity2;

    AnotherConsignorPostVehicleListener(final AnotherConsignorCategoryTabActivity activity) {
        this.activity2 = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity2.startActivity(new Intent(activity2, PostVehicleMessageActivity.class));
    }
}
